/*
 * Keeps per-package launch timestamps in a Room database that is shared by every instance in the
 * process. Reads and writes run through blocking DBUtil transactions on the DAO's database.
 * getCachedStats first checks that the stored window covers the requested range, then queries the
 * rows and trims each one to that range. deleteExpiredStats loads every row, drops packages that
 * are no longer installed and timestamps older than ten days, and writes the remaining data back
 * through replaceCachedStats. replaceCachedStats stamps each row with the window it was given and
 * the current time.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDiskIOException;

import com.google.android.libraries.smartbattery.appusage.features.AppUsageStatsDatabase;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.util.ArrayMap;

/** Adapter between the {@link AppUsageStatsSource} interface and the Room DB. */
public final class AppUsageStatsDbCache implements AppUsageStatsSource {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/android/libraries/smartbattery/appusage/features/AppUsageStatsDbCache");
  private static final long MILLIS_PER_DAY = 86_400_000L;
  /**
   * Together with MILLIS_PER_DAY, this sets the expiry cutoff at 864,000,000 ms before the
   * timestamp passed to deleteExpiredStats.
   */
  private static final long EXPIRE_DAYS = 10;
  private final AppUsageStatsDao dao;
  /**
   * This is used only during expiry, to drop packages that are no longer installed.
   */
  private final PackageUtil installedPackageSource;

  public AppUsageStatsDbCache(Context context, PackageUtil installedPackageSource) {
    Context applicationContext = context.getApplicationContext();
    AppUsageStatsDatabase database;
    // Lazily creates the shared database instance.
    synchronized (AppUsageStatsDatabase.lock) {
      // The null check runs under the lock, so the database is built once per process and later
      // instances reuse it.
      if (AppUsageStatsDatabase.instance == null) {
        RoomDatabaseBuilder builder =
            InsetsAndTimeUtils.createDatabaseBuilder(
                applicationContext.getApplicationContext(),
                AppUsageStatsDatabase.class,
                "app_usage_stats_cache.db");
        // If the schema version does not match, Room drops the stored data and recreates the
        // tables instead of failing, which is acceptable because the data is a cache.
        builder.fallbackToDestructiveMigration();
        builder.journalMode = 2;
        AppUsageStatsDatabase.instance = (AppUsageStatsDatabase) builder.build();
      }
      database = AppUsageStatsDatabase.instance;
    }
    this.dao = database.getUsageStatsDao();
    this.installedPackageSource = installedPackageSource;
  }

  @Override
  public long getEndTimestamp() {
    long timestamp =
        (Long)
            DBUtil.runBlockingTransaction((RoomDatabase) dao.database, true, false, new BatteryDbOperation(13));
    // A stored 0 is reported as -1, which is the same empty sentinel that the SharedPreferences
    // source returns when it has no value, so callers can treat both sources alike.
    if (timestamp == 0) {
      return -1L;
    }
    return timestamp;
  }

  @Override
  public long getStartTimestamp() {
    long timestamp =
        (Long)
            DBUtil.runBlockingTransaction((RoomDatabase) dao.database, true, false, new BatteryDbOperation(14));
    // Same 0 to -1 mapping as getEndTimestamp.
    if (timestamp == 0) {
      return -1L;
    }
    return timestamp;
  }

  @Override
  public Map<String, AppUsageStats> getCachedStats(long startTimestamp, long endTimestamp) {
    // An empty or inverted range gets null, just like a cache miss.
    if (startTimestamp >= endTimestamp) {
      return null;
    }
    long startTimestampInCache = getStartTimestamp();
    long endTimestampInCache = getEndTimestamp();
    // The value from getStartTimestamp acts as the window start and getEndTimestamp as its
    // end; the cache must cover the whole request, so a start after startTimestamp or an end
    // before endTimestamp is a miss.
    if (startTimestampInCache < 0
        || endTimestampInCache < 0
        || startTimestampInCache > startTimestamp
        || endTimestampInCache < endTimestamp) {
      // For example, a cache window of [100, 500] serves a request for [200, 400], but a request
      // for [50, 400] misses because 100 > 50.
      logger
          .atWarning()
          .log(
              "DB cache empty or doesn't contain appUsageStats for the full requested"
                  + " range. Req: [%d, %d], Cache: [%d, %d]",
              startTimestamp, endTimestamp, startTimestampInCache, endTimestampInCache);
      return null;
    }
    List<AppUsageStatsEntity> relevantStatsEntities =
        (List<AppUsageStatsEntity>)
            DBUtil.runBlockingTransaction(
                (RoomDatabase) dao.database,
                true,
                false,
                new AppUsageStatsCacheQuery(startTimestamp, endTimestamp));
    // Returning an empty map rather than null separates "the window is covered but has no
    // launches" from a miss.
    if (relevantStatsEntities == null || relevantStatsEntities.isEmpty()) {
      return new ArrayMap<>();
    }
    Map<String, AppUsageStats> cachedAppStats = new ArrayMap<>(relevantStatsEntities.size());
    for (AppUsageStatsEntity relevantStats : relevantStatsEntities) {
      AppUsageStats entry = new AppUsageStats(relevantStats.packageName, relevantStats.timestamps);
      // Each row is trimmed to the requested range, and packages with no launches left are
      // skipped, so the map never holds an empty entry.
      AppUsageStats subsetEntry = entry.subsetBetween(startTimestamp, endTimestamp);
      if (subsetEntry == null || subsetEntry.launchTimestamps.isEmpty()) {
        continue;
      }
      cachedAppStats.put(entry.packageName, subsetEntry);
    }
    return cachedAppStats;
  }

  @Override
  public void clearCache() {
    logger.atWarning().log("Clearing all appUsageStats from Room DB cache.");
    dao.deleteAll();
  }

  @Override
  public void replaceCachedStats(
      long startTimestamp, long endTimestamp, Map<String, AppUsageStats> appUsageStatsMap) {
    logger
        .atInfo()
        .log(
            "Replacing %d appUsageStats entries in DB cache for window %d - %d",
            appUsageStatsMap.size(), startTimestamp, endTimestamp);
    List<AppUsageStatsEntity> entities = new ArrayList<>(appUsageStatsMap.size());
    for (AppUsageStats stats : appUsageStatsMap.values()) {
      // The timestamps are copied and then sorted, so stored rows always hold them in ascending
      // order, whatever order the map supplied.
      List<Long> sortedTimestamps = new ArrayList<Long>(stats.launchTimestamps);
      Collections.sort(sortedTimestamps);
      entities.add(
          new AppUsageStatsEntity(
              stats.packageName,
              ImmutableList.copyOf(sortedTimestamps),
              startTimestamp,
              endTimestamp,
              Instant.now().toEpochMilli()));
    }
    // Unlike the read paths, this call uses a write transaction.
    DBUtil.runBlockingTransaction(
        (RoomDatabase) dao.database, false, true, new DaoListOperation(dao, entities, 4));
  }

  @Override
  public boolean deleteExpiredStats(long timestamp) {
    // Every SQLite disk error and runtime error becomes false, so a failed expiry looks to the
    // caller as if nothing was deleted.
    try {
      List<AppUsageStatsEntity> allEntities =
          (List<AppUsageStatsEntity>)
              DBUtil.runBlockingTransaction((RoomDatabase) dao.database, true, false, new BatteryDbOperation(12));
      logger.atFine().log("All cached AppUsageStatsEntities length: %s", (allEntities.size()));
      if (allEntities != null) {
        if (allEntities.isEmpty()) {
          return false;
        }
        return deleteExpiredStatsInternal(timestamp, allEntities);
      } else {
        return false;
      }
    } catch (SQLiteDiskIOException e) {
      logger
          .atSevere()
          .withCause(e)
          .log("deleteExpiredStats: Disk IO failed while deleting expired stats.");
      return false;
    } catch (RuntimeException e) {
      logger
          .atSevere()
          .withCause(e)
          .log("deleteExpiredStats: Unknown exception while deleting expired stats.");
      return false;
    }
  }

  /**
   * @param timestamp current timestamp used to determine what data is expired.
   * @param allEntities unfiltered entities.
   * @return true if entities were deleted or modified including package data or if timestamps were removed.
   */
  private boolean deleteExpiredStatsInternal(long timestamp, List<AppUsageStatsEntity> allEntities) {
    // With a timestamp of 1,000,000,000, the cutoff is 1,000,000,000 − 864,000,000 = 136,000,000.
    long expirationDateMillis = timestamp - MILLIS_PER_DAY * EXPIRE_DAYS;
    logger.atFine().log("Trimming and cleaning cached DB appUsageStats older than %d", expirationDateMillis);
    Map<String, AppUsageStats> trimmedStatsMap = new ArrayMap<>(allEntities.size());
    boolean anythingDeleted = false;
    Set<String> installedPackages = installedPackageSource.getInstalledPackageNames();
    for (AppUsageStatsEntity entity : allEntities) {
      String packageName = entity.packageName;
      // An uninstalled package is left out of trimmedStatsMap, so the rewrite below drops it.
      // Marking the cache as changed makes sure that rewrite happens.
      if (!installedPackages.contains(packageName)) {
        logger
            .atSevere()
            .log("App %s was uninstalled, going to be removed.", packageName);
        anythingDeleted = true;
        continue;
      }
      ImmutableList oldTimestamps = entity.timestamps;
      List<Long> trimmedTimestamps = new ArrayList<>(oldTimestamps.size());
      int size = oldTimestamps.size();
      for (int i = 0; i < size; ++i) {
        Long aLong = (Long) oldTimestamps.get(i);
        // A timestamp exactly at the cutoff is kept.
        if (aLong >= expirationDateMillis) {
          trimmedTimestamps.add(aLong);
        }
      }
      boolean timestampDeleted = trimmedTimestamps.size() != oldTimestamps.size();
      anythingDeleted |= timestampDeleted;
      // A package whose timestamps have all expired is left out. Its size change has already set
      // anythingDeleted.
      if (!trimmedTimestamps.isEmpty()) {
        trimmedStatsMap.put(packageName, new AppUsageStats(packageName, trimmedTimestamps));
      }
    }
    // The cache is rewritten only when something was removed, so an unchanged cache is not written
    // again.
    if (anythingDeleted) {
      logger
          .atInfo()
          .log(
              "Rewriting cache after trimming. New size: %d apps",
              trimmedStatsMap.size());
      // The current window is read before the rewrite, because replaceCachedStats stamps new
      // bounds on every row. The start moves up to the cutoff unless the window already starts
      // later; for example, a cutoff of 136,000,000 and a start of 100,000,000 give a new start of
      // 136,000,000.
      long startTimestampInCache = getStartTimestamp();
      long endTimestampInCache = getEndTimestamp();
      replaceCachedStats(
          Math.max(expirationDateMillis, startTimestampInCache),
          endTimestampInCache,
          trimmedStatsMap);
    }
    return anythingDeleted;
  }
}
