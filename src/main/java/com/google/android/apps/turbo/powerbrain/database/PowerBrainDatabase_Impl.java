/*
 * Concrete database that creates one PowerBrainDaoImpl per instance, lazily and only once, and
 * supplies the pieces RoomDatabase asks for. It builds an invalidation tracker over the
 * power_brain_entity table and an open delegate bound to this instance. It also returns empty
 * collections for auto-migration specs and auto-migrations, and registers the DAO with no type
 * converters.
 */
package com.google.android.apps.turbo.powerbrain.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.InvalidationTracker;
import unnamed.PowerBrainDao;
import unnamed.PowerBrainDaoImpl;
import unnamed.PowerBrainOpenHelperDelegate;
import unnamed.RoomOpenDelegate;

public final class PowerBrainDatabase_Impl extends PowerBrainDatabase {
    private volatile PowerBrainDao powerBrainDao;

    @Override
    public final PowerBrainDao getPowerBrainDao() {
        // Double-checked locking: the volatile field lets this unlocked fast path see a fully
        // built DAO, and the second null check inside the lock stops two racing threads from each
        // building one.
        if (powerBrainDao != null) {
            return powerBrainDao;
        }
        synchronized (this) {
            if (powerBrainDao == null) {
                powerBrainDao = new PowerBrainDaoImpl(this);
            }
            return powerBrainDao;
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps start empty and are passed to the tracker ahead of the single table name.
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new InvalidationTracker(this, map, map2, "power_brain_entity");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        return new PowerBrainOpenHelperDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        Map hashMap = new HashMap();
        // The DAO is listed with an empty converter list, so no type converters are required for
        // it.
        hashMap.put(PowerBrainDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }

    @Override
    public final List getAutoMigrations() {
        return new ArrayList();
    }
}
