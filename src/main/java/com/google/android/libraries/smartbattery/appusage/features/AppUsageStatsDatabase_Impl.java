/*
 * Room database implementation that creates its DAO lazily, one per database instance, and passes
 * schema creation and opening to a callback object. Change tracking covers only the
 * "app_usage_stats_cache" table. It declares no type converters, auto-migration specs or
 * auto-migrations.
 */
package com.google.android.libraries.smartbattery.appusage.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppUsageStatsDao;
import unnamed.AppUsageStatsDatabaseCallback;
import unnamed.RoomOpenDelegate;
import unnamed.InvalidationTracker;

public final class AppUsageStatsDatabase_Impl extends AppUsageStatsDatabase {
  private volatile AppUsageStatsDao usageStatsDao;

  @Override
  public final AppUsageStatsDao getUsageStatsDao() {
    // Double-checked locking: the volatile field makes the unlocked read safe, and the lock on
    // this ensures that only one DAO is ever built.
    if (this.usageStatsDao != null) {
      return this.usageStatsDao;
    } else {
      synchronized (this) {
        if (this.usageStatsDao == null) {
          this.usageStatsDao = new AppUsageStatsDao(this);
        }
        return this.usageStatsDao;
      }
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    HashMap shadowTablesMap = new HashMap(0);
    HashMap viewTables = new HashMap(0);
    // Observers are notified only for this table, because no shadow tables or views are declared.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[] {"app_usage_stats_cache"});
  }

  @Override
  protected final RoomOpenDelegate createOpenDelegate() {
    return new AppUsageStatsDatabaseCallback(this);
  }

  @Override
  protected final Map getRequiredTypeConverters() {
    Map map = new HashMap();
    // The DAO is registered with an empty list, meaning it needs no type converters.
    map.put(AppUsageStatsDao.class, Collections.emptyList());
    return map;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  public final List getAutoMigrations() {
    List autoMigrations = new ArrayList();
    return autoMigrations;
  }
}
