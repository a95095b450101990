/*
 * Declares the app's Room database as seven abstract DAO accessors, which the generated subclass
 * implements. It also holds a shared AdaptivePlatformUtils companion whose getDatabase(context)
 * supplies the database to callers such as getInstance.
 */
package com.google.android.apps.turbo.adaptiveplatform.db;

import unnamed.RoomDatabase;
import unnamed.ThermalHistoryDao;
import unnamed.TemperatureDao;
import unnamed.LeversEventDao;
import unnamed.TransactionBlock2;
import unnamed.ThermalEventHistoryDao;
import unnamed.ThermalRepositoryImpl;
import unnamed.TopActivityDataDao;
import unnamed.AdaptivePlatformUtils;

public abstract class TurboDatabase extends RoomDatabase {

    /**
     * Companion below aliases this same object, so both names reach one getDatabase.
     */
    public static final AdaptivePlatformUtils companion = new AdaptivePlatformUtils(null);

    /** companion under the name some callers use. */
    public static final AdaptivePlatformUtils Companion = companion;

    public static TurboDatabase instance;

    /** companion.getDatabase(context), as ThermalHistoryDataManager calls it. */
    public static TurboDatabase getInstance(android.content.Context context) {
        return companion.getDatabase(context);
    }

    /**
     * Accessor names do not match the DAO types they return, so choose an accessor by its return
     * type, not its name.
     */
    public abstract ThermalHistoryDao appWakeLockDao();

    public abstract TemperatureDao temperatureDao();

    public abstract LeversEventDao appThermalDao();

    public abstract TransactionBlock2 thermalTierHistoryDao();

    public abstract ThermalEventHistoryDao topActivityDao();

    public abstract ThermalRepositoryImpl thermalEventHistoryDao();

    public abstract TopActivityDataDao deviceHealthLeversEventDao();
}
