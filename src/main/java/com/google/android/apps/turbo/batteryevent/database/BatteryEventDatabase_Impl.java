/*
 * Concrete database that builds each of its three DAOs lazily, at most once per instance, using
 * double-checked locking on the database object. It also gives Room its watched table names and
 * open delegate, and states that no type converters or auto-migrations are needed.
 */
package com.google.android.apps.turbo.batteryevent.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AirplaneEventDao;
import unnamed.AirplaneEventDaoImpl;
import unnamed.BatteryEventDao;
import unnamed.BatteryEventOpenCallback;
import unnamed.InvalidationTracker;
import unnamed.DndEventDao;
import unnamed.RoomOpenDelegate;
import unnamed.ScreenEventDao;
import unnamed.ScreenEventDaoImpl;

public final class BatteryEventDatabase_Impl extends BatteryEventDatabase {
    /**
     * These are volatile so that a DAO assigned inside the lock is seen fully built by threads
     * that take the unlocked fast path.
     */
    private volatile AirplaneEventDao eventDao;
    private volatile BatteryEventDao eventSourceDao;
    private volatile ScreenEventDao eventRecordDao;

    @Override
    public final AirplaneEventDao getEventDao() {
        AirplaneEventDao airplaneEventDao;
        // Fast path: once set, the DAO is returned without taking the lock.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            // Checked again because another thread may have created the DAO while this one waited
            // for the lock.
            if (this.eventDao == null) {
                this.eventDao = new AirplaneEventDaoImpl(this);
            }
            airplaneEventDao = this.eventDao;
        }
        return airplaneEventDao;
    }

    @Override
    public final BatteryEventDao getEventSourceDao() {
        BatteryEventDao batteryEventDao;
        if (this.eventSourceDao != null) {
            return this.eventSourceDao;
        }
        synchronized (this) {
            if (this.eventSourceDao == null) {
                // The source-DAO accessor is backed by a DndEventDao instance.
                this.eventSourceDao = new DndEventDao(this);
            }
            batteryEventDao = this.eventSourceDao;
        }
        return batteryEventDao;
    }

    @Override
    public final ScreenEventDao getEventRecordDao() {
        ScreenEventDao screenEventDao;
        if (this.eventRecordDao != null) {
            return this.eventRecordDao;
        }
        synchronized (this) {
            if (this.eventRecordDao == null) {
                this.eventRecordDao = new ScreenEventDaoImpl(this);
            }
            screenEventDao = this.eventRecordDao;
        }
        return screenEventDao;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The tracker is given the three table names dnd_events, airplane_events and
        // screen_events, and both maps start empty.
        return new InvalidationTracker(this, hashMap, hashMap2, "dnd_events", "airplane_events", "screen_events");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        return new BatteryEventOpenCallback(this);
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        Map hashMap = new HashMap();
        // Each DAO type maps to an empty list, meaning it needs no type converters.
        hashMap.put(BatteryEventDao.class, Collections.emptyList());
        hashMap.put(AirplaneEventDao.class, Collections.emptyList());
        hashMap.put(ScreenEventDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // A new empty set is returned on each call, since there are no auto-migration specs.
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations() {
        return new ArrayList();
    }
}
