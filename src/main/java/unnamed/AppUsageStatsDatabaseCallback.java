/*
 * Creates, drops and checks the schema of the single app usage cache table for the Room database.
 * createAllTables builds the cache table plus Room's master table, onOpen hands the connection to
 * the database's invalidation tracker, and onValidateSchema compares the live table against the
 * expected column layout. The cache table is keyed by packageName, so it holds at most one row per
 * package.
 */
package unnamed;

import com.google.android.libraries.smartbattery.appusage.features.AppUsageStatsDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class AppUsageStatsDatabaseCallback extends RoomOpenDelegate {
  final AppUsageStatsDatabase_Impl database;

  public AppUsageStatsDatabaseCallback(AppUsageStatsDatabase_Impl database) {
    // The first argument is 1; the second string is the same one createAllTables writes into
    // room_master_table.
    super(1, "5d3421741260625c3805f2ee09459baa", "3585dc5695e6973a928c6287d939c16e");
    this.database = database;
  }

  @Override
  public final void createAllTables(Database connection) {
    // packageName is NOT NULL and the primary key, launchTimestamps is the only nullable column,
    // and the three time columns are NOT NULL integers.
    ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `app_usage_stats_cache` (`packageName` TEXT NOT NULL, `launchTimestamps` BLOB, `cacheRecordStartTimeMillis` INTEGER NOT NULL, `cacheRecordEndTimeMillis` INTEGER NOT NULL, `lastUpdatedMillis` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
    ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Stores the identity string passed to the constructor in the master table row with id 42,
    // using INSERT OR REPLACE so that rerunning table creation keeps a single row.
    ResourceUtils.runStatement(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d3421741260625c3805f2ee09459baa')");
  }

  @Override
  public final void dropAllTables(Database connection) {
    ResourceUtils.runStatement(connection, "DROP TABLE IF EXISTS `app_usage_stats_cache`");
  }

  @Override
  public final void onOpen(Database connection) {
    // Starts invalidation tracking for this connection each time the database is opened.
    database.internalInitInvalidationTracker(connection);
  }

  @Override
  public final void onPreMigrate(Database connection) {
    // Before a migration runs, any FTS sync triggers are dropped.
    DBUtil.dropFtsSyncTriggers(connection);
  }

  @Override
  public final void onCreate(Database connection) {
  }

  @Override
  public final void onPostMigrate(Database connection) {
  }

  @Override
  public final ValidationResult onValidateSchema(Database connection) {
    final Map _columnsAppUsageStatsCache = new HashMap(5);
    // ColumnInfo arguments are name, type, not-null flag, primary key position, default value and
    // created-from; packageName is the only column with primary key position 1.
    _columnsAppUsageStatsCache.put("packageName", new ColumnInfo("packageName", "TEXT", true, 1, null, 1));
    _columnsAppUsageStatsCache.put("launchTimestamps", new ColumnInfo("launchTimestamps", "BLOB", false, 0, null, 1));
    _columnsAppUsageStatsCache.put("cacheRecordStartTimeMillis", new ColumnInfo("cacheRecordStartTimeMillis", "INTEGER", true, 0, null, 1));
    _columnsAppUsageStatsCache.put("cacheRecordEndTimeMillis", new ColumnInfo("cacheRecordEndTimeMillis", "INTEGER", true, 0, null, 1));
    _columnsAppUsageStatsCache.put("lastUpdatedMillis", new ColumnInfo("lastUpdatedMillis", "INTEGER", true, 0, null, 1));
    final HashSet _foreignKeysAppUsageStatsCache = new HashSet(0);
    final HashSet _indicesAppUsageStatsCache = new HashSet(0);
    final TableInfo _infoAppUsageStatsCache = new TableInfo("app_usage_stats_cache", _columnsAppUsageStatsCache, _foreignKeysAppUsageStatsCache, _indicesAppUsageStatsCache);
    final TableInfo _existingAppUsageStatsCache = CarAppSupport.readTableInfo(connection, "app_usage_stats_cache");
    // Any mismatch with the table read from the connection yields a failed result whose message
    // shows both the expected and the found table.
    if (!CarAppSupport.equalsTableInfo(_infoAppUsageStatsCache, _existingAppUsageStatsCache)) {
      return new ValidationResult(false, Utils.formatSchemaMismatch(_existingAppUsageStatsCache, _infoAppUsageStatsCache, "app_usage_stats_cache(com.google.android.libraries.smartbattery.appusage.features.AppUsageStatsEntity).\n Expected:\n"), null);
    }
    return new ValidationResult(true, null, null);
  }
}
