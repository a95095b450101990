/*
 * Room database for battery events, declaring three DAO accessors that the generated subclass
 * implements.
 */
package com.google.android.apps.turbo.batteryevent.database;

import unnamed.RoomDatabase;
import unnamed.AirplaneEventDao;
import unnamed.BatteryEventDao;
import unnamed.ScreenEventDao;

public abstract class BatteryEventDatabase extends RoomDatabase {
    public abstract AirplaneEventDao getEventDao();

    public abstract BatteryEventDao getEventSourceDao();

    public abstract ScreenEventDao getEventRecordDao();
}
