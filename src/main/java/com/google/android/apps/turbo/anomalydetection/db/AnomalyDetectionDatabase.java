/*
 * Abstract RoomDatabase subclass that declares five DAO accessors; AnomalyDetectionDatabase_Impl
 * supplies each of them.
 */
package com.google.android.apps.turbo.anomalydetection.db;

import unnamed.RoomDatabase;
import unnamed.BrightnessDetectionResultDao;
import unnamed.NestedScrollHelper;
import unnamed.ScreenTimeoutDetectionResultDao;
import unnamed.WakeLockBackgroundDurationAnomalyDao;
import unnamed.WakeLockBackgroundHoldRatioAnomalyDao;
import unnamed.WakeLockTotalHoldRatioDao;

public abstract class AnomalyDetectionDatabase extends RoomDatabase {
    public static final NestedScrollHelper CALLBACK = new NestedScrollHelper();
    /**
     * Companion and CALLBACK name the same NestedScrollHelper instance.
     */
    public static final NestedScrollHelper Companion = CALLBACK;
    /**
     * Static slot for a shared database instance; nothing in this class assigns it.
     */
    public static AnomalyDetectionDatabase INSTANCE;

    public abstract BrightnessDetectionResultDao brightnessDetectionResultDao();

    public abstract ScreenTimeoutDetectionResultDao screenTimeoutDetectionResultDao();

    public abstract WakeLockBackgroundDurationAnomalyDao wakeLockBackgroundDurationAnomalyDao();

    public abstract WakeLockBackgroundHoldRatioAnomalyDao wakeLockBackgroundHoldRatioAnomalyDao();

    public abstract WakeLockTotalHoldRatioDao wakeLockTotalHoldRatioAnomalyDao();
}
