/*
 * Concrete Room database that hands out one lazily created DAO per accessor. It also gives Room
 * the table list, open callback, converter map and migration list it asks for while building the
 * database. Each accessor caches its DAO in a volatile field and creates it under a lock on this
 * database object, so all seven share one monitor. Every DAO implementation receives this database
 * in its constructor. The implementation class an accessor creates often differs from what the
 * accessor's name suggests, so read the body before relying on a name.
 */
package com.google.android.apps.turbo.adaptiveplatform.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.InvalidationTracker;
import unnamed.RoomOpenDelegate;
import unnamed.ThermalHistoryDao;
import unnamed.AppThermalDaoImpl;
import unnamed.TemperatureDao;
import unnamed.AppWakeLockDataDaoImpl;
import unnamed.LeversEventDao;
import unnamed.LeversEventDaoImpl;
import unnamed.TransactionBlock2;
import unnamed.TemperatureDaoImpl;
import unnamed.ThermalEventHistoryDao;
import unnamed.ThermalEventHistoryDaoImpl;
import unnamed.ThermalRepositoryImpl;
import unnamed.ThermalTierHistoryDaoImpl;
import unnamed.TopActivityDataDao;
import unnamed.TopActivityDataDaoImpl;
import unnamed.Migration2To3;
import unnamed.Migration3To4;
import unnamed.Migration4To5;
import unnamed.Migration5To6;
import unnamed.Migration6To7;
import unnamed.TurboDatabaseOpenCallback;

public final class TurboDatabase_Impl extends TurboDatabase {

    /**
     * Volatile, so a DAO written inside the synchronized block is seen fully constructed by
     * threads that read it on the unsynchronized fast path; each field stays null until its
     * accessor first runs.
     */
    private volatile ThermalHistoryDao appWakeLockDao;
    private volatile TemperatureDao temperatureDao;
    private volatile LeversEventDao appThermalDao;
    private volatile TransactionBlock2 thermalTierHistoryDao;
    private volatile ThermalEventHistoryDao topActivityDao;
    private volatile ThermalRepositoryImpl thermalEventHistoryDao;
    private volatile TopActivityDataDao deviceHealthLeversEventDao;

    @Override
    public ThermalHistoryDao appWakeLockDao() {
        ThermalHistoryDao appWakeLockDao;
        // Double-checked locking: this first check skips the monitor once the DAO exists, and the
        // second check inside the lock stops two racing threads from each building a DAO, so every
        // caller gets the same instance.
        if (this.appWakeLockDao != null) {
            return this.appWakeLockDao;
        }
        synchronized (this) {
            if (this.appWakeLockDao == null) {
                // Builds AppThermalDaoImpl even though the accessor and field carry another name;
                // the other six accessors follow the same pattern with their own mismatched
                // implementation classes.
                this.appWakeLockDao = new AppThermalDaoImpl(this);
            }
            // Copied into a local inside the lock so the return does not read the volatile field
            // again.
            appWakeLockDao = this.appWakeLockDao;
        }
        return appWakeLockDao;
    }

    @Override
    public TemperatureDao temperatureDao() {
        TemperatureDao temperatureDao;
        if (this.temperatureDao != null) {
            return this.temperatureDao;
        }
        synchronized (this) {
            if (this.temperatureDao == null) {
                this.temperatureDao = new AppWakeLockDataDaoImpl(this);
            }
            temperatureDao = this.temperatureDao;
        }
        return temperatureDao;
    }

    @Override
    public LeversEventDao appThermalDao() {
        LeversEventDao appThermalDao;
        if (this.appThermalDao != null) {
            return this.appThermalDao;
        }
        synchronized (this) {
            if (this.appThermalDao == null) {
                this.appThermalDao = new LeversEventDaoImpl(this);
            }
            appThermalDao = this.appThermalDao;
        }
        return appThermalDao;
    }

    @Override
    public TransactionBlock2 thermalTierHistoryDao() {
        TransactionBlock2 thermalTierHistoryDao;
        if (this.thermalTierHistoryDao != null) {
            return this.thermalTierHistoryDao;
        }
        synchronized (this) {
            if (this.thermalTierHistoryDao == null) {
                // This accessor builds TemperatureDaoImpl, and ThermalProvider stores its result
                // as its temperature DAO.
                this.thermalTierHistoryDao = new TemperatureDaoImpl(this);
            }
            thermalTierHistoryDao = this.thermalTierHistoryDao;
        }
        return thermalTierHistoryDao;
    }

    @Override
    public ThermalEventHistoryDao topActivityDao() {
        ThermalEventHistoryDao topActivityDao;
        if (this.topActivityDao != null) {
            return this.topActivityDao;
        }
        synchronized (this) {
            if (this.topActivityDao == null) {
                this.topActivityDao = new ThermalEventHistoryDaoImpl(this);
            }
            topActivityDao = this.topActivityDao;
        }
        return topActivityDao;
    }

    @Override
    public ThermalRepositoryImpl thermalEventHistoryDao() {
        ThermalRepositoryImpl thermalEventHistoryDao;
        if (this.thermalEventHistoryDao != null) {
            return this.thermalEventHistoryDao;
        }
        synchronized (this) {
            if (this.thermalEventHistoryDao == null) {
                this.thermalEventHistoryDao = new ThermalTierHistoryDaoImpl(this);
            }
            thermalEventHistoryDao = this.thermalEventHistoryDao;
        }
        return thermalEventHistoryDao;
    }

    @Override
    public TopActivityDataDao deviceHealthLeversEventDao() {
        TopActivityDataDao deviceHealthLeversEventDao;
        if (this.deviceHealthLeversEventDao != null) {
            return this.deviceHealthLeversEventDao;
        }
        synchronized (this) {
            if (this.deviceHealthLeversEventDao == null) {
                this.deviceHealthLeversEventDao = new TopActivityDataDaoImpl(this);
            }
            deviceHealthLeversEventDao = this.deviceHealthLeversEventDao;
        }
        return deviceHealthLeversEventDao;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table has shadow tables and no view depends on tables, so
        // invalidation is tracked only on the seven tables named below.
        HashMap<String, Set<String>> shadowTableNames = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        // These seven names are the tables whose changes the tracker reports; observers are
        // notified only for tables listed here.
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, shadowTableNames, viewTables, "Temperature", "AppWakeLockData", "AppThermal", "ThermalTierHistory", "ThermalEventHistory", "TopActivityData", "DeviceHealthLeversEvent");
        return invalidationTracker;
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The returned delegate is built around this database and is what Room uses when opening
        // it.
        TurboDatabaseOpenCallback callback = new TurboDatabaseOpenCallback(this);
        return callback;
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Every DAO type is listed with an empty list, meaning none of them requires a type
        // converter.
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap();
        List<Class<?>> emptyList = Collections.emptyList();
        typeConvertersMap.put(TransactionBlock2.class, emptyList);
        List<Class<?>> emptyList2 = Collections.emptyList();
        typeConvertersMap.put(TemperatureDao.class, emptyList2);
        List<Class<?>> emptyList3 = Collections.emptyList();
        typeConvertersMap.put(ThermalHistoryDao.class, emptyList3);
        List<Class<?>> emptyList4 = Collections.emptyList();
        typeConvertersMap.put(ThermalRepositoryImpl.class, emptyList4);
        List<Class<?>> emptyList5 = Collections.emptyList();
        typeConvertersMap.put(ThermalEventHistoryDao.class, emptyList5);
        List<Class<?>> emptyList6 = Collections.emptyList();
        typeConvertersMap.put(TopActivityDataDao.class, emptyList6);
        List<Class<?>> emptyList7 = Collections.emptyList();
        typeConvertersMap.put(LeversEventDao.class, emptyList7);
        return typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so Room receives an empty set.
        Set autoMigrationSpecSet = new HashSet();
        return autoMigrationSpecSet;
    }

    @Override
    public List getAutoMigrations() {
        // Builds a new list on each call holding five migration objects, Migration2To3 through
        // Migration6To7 in that order; Room uses this list when it upgrades an existing database
        // file.
        List migrationList = new ArrayList();
        Migration2To3 migration2To3 = new Migration2To3();
        migrationList.add(migration2To3);
        Migration3To4 migration3To4 = new Migration3To4();
        migrationList.add(migration3To4);
        Migration4To5 migration4To5 = new Migration4To5();
        migrationList.add(migration4To5);
        Migration5To6 migration5To6 = new Migration5To6();
        migrationList.add(migration5To6);
        Migration6To7 migration6To7 = new Migration6To7();
        migrationList.add(migration6To7);
        return migrationList;
    }
}
