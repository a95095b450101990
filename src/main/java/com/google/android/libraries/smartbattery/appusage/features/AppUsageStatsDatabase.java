package com.google.android.libraries.smartbattery.appusage.features;

import unnamed.RoomDatabase;
import unnamed.AppUsageStatsDao;

public abstract class AppUsageStatsDatabase extends RoomDatabase {
  public static final Object lock = new Object();
  /**
   * Shared instance; volatile so that it is safely published across threads.
   */
  public static volatile AppUsageStatsDatabase instance;

  /**
   * The implementing subclass creates this data access object lazily and then reuses it.
   */
  public abstract AppUsageStatsDao getUsageStatsDao();
}
