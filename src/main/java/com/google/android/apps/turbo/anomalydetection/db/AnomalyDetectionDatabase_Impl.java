/*
 * Implements the five DAO accessors and the hooks the RoomDatabase base class calls. Each DAO is
 * built lazily on first request with double-checked locking on this database, so concurrent
 * callers get one shared instance per database object. createInvalidationTracker registers five
 * table names, getRequiredTypeConverters maps every DAO class to an empty converter list, no
 * auto-migration specs are required, and getAutoMigrations supplies a single
 * WakeLockAnomalyMigration. createOpenDelegate builds a new AnomalyDetectionOpenDelegate bound to
 * this database.
 */
package com.google.android.apps.turbo.anomalydetection.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnomalyDetectionOpenDelegate;
import unnamed.BrightnessDetectionResultDao;
import unnamed.BrightnessDetectionResultDao_Impl;
import unnamed.RoomOpenDelegate;
import unnamed.ScreenTimeoutDetectionResultDao;
import unnamed.ScreenTimeoutDetectionResultDao_Impl;
import unnamed.InvalidationTracker;
import unnamed.WakeLockAnomalyMigration;
import unnamed.WakeLockBackgroundDurationAnomalyDao;
import unnamed.WakeLockBackgroundDurationAnomalyDao_Impl;
import unnamed.WakeLockBackgroundHoldRatioAnomalyDao;
import unnamed.WakeLockTotalHoldRatioAnomalyDao;
import unnamed.WakeLockTotalHoldRatioDao;

public final class AnomalyDetectionDatabase_Impl extends AnomalyDetectionDatabase {
    /**
     * volatile lets the unlocked read in each accessor see a DAO only after its construction is
     * complete; without it another thread could observe a partly built object.
     */
    private volatile BrightnessDetectionResultDao brightnessDetectionResultDao;
    private volatile ScreenTimeoutDetectionResultDao screenTimeoutDetectionResultDao;
    private volatile WakeLockBackgroundDurationAnomalyDao wakeLockBackgroundDurationAnomalyDao;
    private volatile WakeLockBackgroundHoldRatioAnomalyDao wakeLockBackgroundHoldRatioAnomalyDao;
    private volatile WakeLockTotalHoldRatioDao wakeLockTotalHoldRatioAnomalyDao;

    @Override // com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase
    public final BrightnessDetectionResultDao brightnessDetectionResultDao() {
        BrightnessDetectionResultDao brightnessDetectionResultDao2;
        // Fast path: once a DAO exists, calls return it without taking the lock.
        if (this.brightnessDetectionResultDao != null) {
            return this.brightnessDetectionResultDao;
        }
        // All five accessors lock on the same object, so building one DAO briefly holds up the
        // first build of any other.
        synchronized (this) {
            // Re-check under the lock: two threads that both saw null on the fast path still build
            // only one DAO.
            if (this.brightnessDetectionResultDao == null) {
                this.brightnessDetectionResultDao = new BrightnessDetectionResultDao_Impl(this);
            }
            // Copied into a local inside the lock so the returned value is exactly the one this
            // block saw or set.
            brightnessDetectionResultDao2 = this.brightnessDetectionResultDao;
        }
        return brightnessDetectionResultDao2;
    }

    /**
     * Same double-checked pattern as brightnessDetectionResultDao; the remaining accessors repeat
     * it for their own fields.
     */
    @Override // com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase
    public final ScreenTimeoutDetectionResultDao screenTimeoutDetectionResultDao() {
        ScreenTimeoutDetectionResultDao screenTimeoutDetectionResultDao2;
        if (this.screenTimeoutDetectionResultDao != null) {
            return this.screenTimeoutDetectionResultDao;
        }
        synchronized (this) {
            if (this.screenTimeoutDetectionResultDao == null) {
                this.screenTimeoutDetectionResultDao = new ScreenTimeoutDetectionResultDao_Impl(this);
            }
            screenTimeoutDetectionResultDao2 = this.screenTimeoutDetectionResultDao;
        }
        return screenTimeoutDetectionResultDao2;
    }

    @Override // com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase
    public final WakeLockBackgroundDurationAnomalyDao wakeLockBackgroundDurationAnomalyDao() {
        WakeLockBackgroundDurationAnomalyDao wakeLockBackgroundDurationAnomalyDao2;
        if (this.wakeLockBackgroundDurationAnomalyDao != null) {
            return this.wakeLockBackgroundDurationAnomalyDao;
        }
        synchronized (this) {
            if (this.wakeLockBackgroundDurationAnomalyDao == null) {
                this.wakeLockBackgroundDurationAnomalyDao = new WakeLockBackgroundDurationAnomalyDao_Impl(this);
            }
            wakeLockBackgroundDurationAnomalyDao2 = this.wakeLockBackgroundDurationAnomalyDao;
        }
        return wakeLockBackgroundDurationAnomalyDao2;
    }

    @Override // com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase
    public final WakeLockBackgroundHoldRatioAnomalyDao wakeLockBackgroundHoldRatioAnomalyDao() {
        WakeLockBackgroundHoldRatioAnomalyDao wakeLockBackgroundHoldRatioAnomalyDao2;
        if (this.wakeLockBackgroundHoldRatioAnomalyDao != null) {
            return this.wakeLockBackgroundHoldRatioAnomalyDao;
        }
        synchronized (this) {
            if (this.wakeLockBackgroundHoldRatioAnomalyDao == null) {
                this.wakeLockBackgroundHoldRatioAnomalyDao = new WakeLockBackgroundHoldRatioAnomalyDao(this);
            }
            wakeLockBackgroundHoldRatioAnomalyDao2 = this.wakeLockBackgroundHoldRatioAnomalyDao;
        }
        return wakeLockBackgroundHoldRatioAnomalyDao2;
    }

    @Override // com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase
    public final WakeLockTotalHoldRatioDao wakeLockTotalHoldRatioAnomalyDao() {
        WakeLockTotalHoldRatioDao dao;
        if (this.wakeLockTotalHoldRatioAnomalyDao != null) {
            return this.wakeLockTotalHoldRatioAnomalyDao;
        }
        synchronized (this) {
            if (this.wakeLockTotalHoldRatioAnomalyDao == null) {
                this.wakeLockTotalHoldRatioAnomalyDao = new WakeLockTotalHoldRatioAnomalyDao(this);
            }
            dao = this.wakeLockTotalHoldRatioAnomalyDao;
        }
        return dao;
    }

    @Override // unnamed.RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        // Passes two empty maps followed by the five table names this database registers with the
        // tracker.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "BrightnessDetectionResult", "ScreenTimeoutDetectionResult", "WakeLockBackgroundDurationAnomalyEntity", "WakeLockBackgroundHoldRatioAnomalyEntity", "WakeLockTotalHoldRatioAnomalyEntity");
    }

    @Override // unnamed.RoomDatabase
    protected final RoomOpenDelegate createOpenDelegate() {
        // A new delegate on each call, bound to this database.
        return new AnomalyDetectionOpenDelegate(this);
    }

    @Override // unnamed.RoomDatabase
    protected final Map getRequiredTypeConverters() {
        // Every DAO class maps to an empty list, so none of them requires a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(BrightnessDetectionResultDao.class, Collections.emptyList());
        hashMap.put(ScreenTimeoutDetectionResultDao.class, Collections.emptyList());
        hashMap.put(WakeLockBackgroundDurationAnomalyDao.class, Collections.emptyList());
        hashMap.put(WakeLockBackgroundHoldRatioAnomalyDao.class, Collections.emptyList());
        // Keyed by the declared WakeLockTotalHoldRatioDao type, which is the return type of
        // wakeLockTotalHoldRatioAnomalyDao.
        hashMap.put(WakeLockTotalHoldRatioDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // unnamed.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        // A new empty set on each call, so no auto-migration spec classes are required.
        return new HashSet();
    }

    @Override // unnamed.RoomDatabase
    public final List getAutoMigrations() {
        // A fresh list on each call that holds a single migration instance.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new WakeLockAnomalyMigration());
        return arrayList;
    }
}
