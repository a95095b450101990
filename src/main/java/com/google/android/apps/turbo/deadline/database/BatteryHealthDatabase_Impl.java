/*
 * Concrete battery-health database. It builds its charge-session and relaxation DAOs lazily, at
 * most once per instance, using double-checked locking on the database object. It gives Room the
 * two watched table names and its open delegate, and declares no type converters or
 * auto-migrations.
 */
package com.google.android.apps.turbo.deadline.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BatteryHealthOpenDelegate;
import unnamed.RelaxationDao;
import unnamed.ChargeSessionDao;
import unnamed.InvalidationTracker;
import unnamed.RoomOpenDelegate;

public final class BatteryHealthDatabase_Impl extends BatteryHealthDatabase {
   /**
    * These are volatile so that a DAO published inside the lock is seen fully constructed on the
    * unlocked fast path.
    */
   private volatile ChargeSessionDao chargeSessionDao;
   private volatile RelaxationDao relaxationDataDao;

    @Override
    public final ChargeSessionDao getChargeSessionDao() {
        ChargeSessionDao dao;
        // Fast path: once created, the DAO is returned without locking.
        if (chargeSessionDao != null) {
            return chargeSessionDao;
        }

        synchronized(this) {
            // Checked again because another thread may have created the DAO while this one waited
            // for the lock.
            if (chargeSessionDao == null) {
               chargeSessionDao = new ChargeSessionDao(this);
            }
            dao = chargeSessionDao;
        }

        return  dao;
    }

    @Override
    public final RelaxationDao getRelaxationDataDao() {
        RelaxationDao dao;
        if (relaxationDataDao != null) {
            return relaxationDataDao;
        }

        synchronized(this) {
            if (relaxationDataDao == null) {
                relaxationDataDao = new RelaxationDao(this);
            }
           dao = relaxationDataDao;
        }

        return  dao;
    }

   @Override
   protected final InvalidationTracker createInvalidationTracker() {
       HashMap sQLiteDatabaseConfiguration = new HashMap(0);
       HashMap hashMap = new HashMap(0);
       // Only the charge_sessions and relaxation_data tables are named to the tracker, and both
       // maps start empty.
       return new InvalidationTracker(this, sQLiteDatabaseConfiguration, hashMap, new String[]{"charge_sessions", "relaxation_data"});
   }

   @Override
   protected final RoomOpenDelegate createOpenDelegate() {
       return new BatteryHealthOpenDelegate(this);
   }

   @Override
   protected final Map getRequiredTypeConverters() {
       Map dependencies = new HashMap();
       // Both DAO types map to an empty list, so neither needs a type converter.
       dependencies.put(ChargeSessionDao.class, Collections.<Class<?>>emptyList());
       dependencies.put(RelaxationDao.class, Collections.<Class<?>>emptyList());
       return dependencies;
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
       // A new empty set is returned on each call, since there are no auto-migration specs.
       return new HashSet();
    }

   @Override
   public final List getAutoMigrations() {
       // A new empty list is returned on each call, since there are no auto-migrations.
       return new ArrayList();
    }
}
