/*
 * Room open delegate for TurboDatabase that creates, drops and validates seven tables.
 * createAllTables runs the CREATE statements and stores the identity hash in room_master_table,
 * and dropAllTables removes the same seven tables. onValidateSchema rebuilds the expected
 * TableInfo for each table and compares it with what the open database reports. The SQL, the
 * validation column lists and the constructor's hash must change together, since a column added to
 * one and not the others makes validation fail on open.
 */
package unnamed;

import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class TurboDatabaseOpenCallback extends RoomOpenDelegate {
   /**
    * Kept so onOpen can start the database's invalidation tracker on the connection.
    */
   final TurboDatabase_Impl database;

   public TurboDatabaseOpenCallback(TurboDatabase_Impl database) {
      // This identity hash is the same one written into room_master_table by createAllTables, and
      // Room compares the two to detect a schema that differs from the one this code expects.
      super(7, "64dd0c74c2d4c9c94a0bd98bb12afbdc", "");
      this.database = database;
   }

   /**
    * Every statement uses IF NOT EXISTS, so running it on a database that already has some tables
    * only adds the ones it lacks.
    */
   @Override
   public final void createAllTables(Database db) {
      ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `Temperature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `temperatureCelsius` REAL NOT NULL)");
      ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `AppWakeLockData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `isAggregated` INTEGER NOT NULL, `appWakeLock` TEXT NOT NULL)");
      // The DEFAULT clauses on topActivity and baseActivity must match the default values given
      // for those columns in onValidateSchema.
      ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `AppThermal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `topActivity` TEXT NOT NULL DEFAULT '', `baseActivity` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL, `temperatureCelsius` REAL NOT NULL)");
      ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `ThermalTierHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTimestamp` INTEGER NOT NULL, `thermalTier` INTEGER NOT NULL, `temperatureCelsius` REAL NOT NULL)");
      ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `ThermalEventHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `thermalEvent` TEXT NOT NULL)");
      ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `TopActivityData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topActivityName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `normalTemperatureCount` INTEGER NOT NULL, `highTemperatureCount` INTEGER NOT NULL, `timestampMs` INTEGER NOT NULL)");
      // Boolean-like columns such as enabled here and isAggregated above are stored as INTEGER,
      // because SQLite has no boolean type.
      ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `DeviceHealthLeversEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` INTEGER NOT NULL, `lever` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `timestampMs` INTEGER NOT NULL)");
      // This composite index is the only index created, and onValidateSchema expects it by name,
      // non-unique and ascending on the same three columns.
      ResourceUtils.runStatement(db, "CREATE INDEX IF NOT EXISTS `index_DeviceHealthLeversEvent_source_lever_timestampMs` ON `DeviceHealthLeversEvent` (`source`, `lever`, `timestampMs`)");
      ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE on a fixed primary key keeps a single master row, so rerunning this
      // overwrites the stored hash instead of adding rows.
      ResourceUtils.runStatement(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64dd0c74c2d4c9c94a0bd98bb12afbdc')");
   }

   /**
    * Removes the seven entity tables but leaves room_master_table, whose row createAllTables
    * replaces when it runs.
    */
   @Override
   public final void dropAllTables(Database db) {
      ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `Temperature`");
      ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `AppWakeLockData`");
      ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `AppThermal`");
      ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `ThermalTierHistory`");
      ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `ThermalEventHistory`");
      ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `TopActivityData`");
      ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `DeviceHealthLeversEvent`");
   }

   /**
    * Runs on each open; without it the database's invalidation tracker would not be set up for
    * this connection.
    */
   @Override
   public final void onOpen(Database db) {
      this.database.internalInitInvalidationTracker(db);
   }

   /**
    * Called before migrations run, so that the migration statements run without the FTS sync
    * triggers.
    */
   @Override
   public final void onPreMigrate(Database db) {
      DBUtil.dropFtsSyncTriggers(db);
   }

   /**
    * No post-migration or on-create work is needed beyond what createAllTables does.
    */
   @Override
   public final void onPostMigrate(Database db) {
   }

   @Override
   public final void onCreate(Database db) {
   }

   /**
    * Checks the tables in a fixed order, Temperature through DeviceHealthLeversEvent, and returns
    * at the first mismatch, so each failure reports only one table; success needs all seven to
    * match.
    */
   @Override
   public final ValidationResult onValidateSchema(Database db) {
      HashMap temperatureColumns = new HashMap(3);
      // ColumnInfo takes name, SQL type, not-null, primary key position and default value; id is
      // the only column at position 1, matching its PRIMARY KEY, and every column is not-null as
      // in the CREATE statements.
      temperatureColumns.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
      temperatureColumns.put("timestamp", new ColumnInfo("timestamp", "INTEGER", true, 0, null, 1));
      temperatureColumns.put("temperatureCelsius", new ColumnInfo("temperatureCelsius", "REAL", true, 0, null, 1));
      HashSet temperatureForeignKeys = new HashSet(0);
      HashSet temperatureIndices = new HashSet(0);
      TableInfo temperatureExpected = new TableInfo("Temperature", temperatureColumns, temperatureForeignKeys, temperatureIndices);
      // readTableInfo reads the table's actual layout from the open database so it can be
      // compared.
      TableInfo temperatureExisting = CarAppSupport.readTableInfo(db, "Temperature");
      if (!CarAppSupport.equalsTableInfo(temperatureExpected, temperatureExisting)) {
         // The failure message is built from the existing and expected info, after a prefix that
         // names the table and its entity class.
         return new ValidationResult(false, Utils.formatSchemaMismatch(temperatureExisting, temperatureExpected, "Temperature(com.google.android.apps.turbo.adaptiveplatform.db.Temperature).\n Expected:\n"), null);
      } else {
         // Each later table repeats the same steps, nested in the else branch of the table before
         // it.
         HashMap wakeLockColumns = new HashMap(5);
         wakeLockColumns.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
         wakeLockColumns.put("timestamp", new ColumnInfo("timestamp", "INTEGER", true, 0, null, 1));
         wakeLockColumns.put("uid", new ColumnInfo("uid", "INTEGER", true, 0, null, 1));
         wakeLockColumns.put("isAggregated", new ColumnInfo("isAggregated", "INTEGER", true, 0, null, 1));
         wakeLockColumns.put("appWakeLock", new ColumnInfo("appWakeLock", "TEXT", true, 0, null, 1));
         HashSet wakeLockForeignKeys = new HashSet(0);
         HashSet wakeLockIndices = new HashSet(0);
         TableInfo wakeLockExpected = new TableInfo("AppWakeLockData", wakeLockColumns, wakeLockForeignKeys, wakeLockIndices);
         TableInfo wakeLockExisting = CarAppSupport.readTableInfo(db, "AppWakeLockData");
         if (!CarAppSupport.equalsTableInfo(wakeLockExpected, wakeLockExisting)) {
            return new ValidationResult(false, Utils.formatSchemaMismatch(wakeLockExisting, wakeLockExpected, "AppWakeLockData(com.google.android.apps.turbo.adaptiveplatform.db.AppWakeLockData).\n Expected:\n"), null);
         } else {
            HashMap appThermalColumns = new HashMap(6);
            appThermalColumns.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
            appThermalColumns.put("packageName", new ColumnInfo("packageName", "TEXT", true, 0, null, 1));
            // The "''" default mirrors DEFAULT '' in the CREATE statement; if either one changes
            // alone, validation of AppThermal fails.
            appThermalColumns.put("topActivity", new ColumnInfo("topActivity", "TEXT", true, 0, "''", 1));
            appThermalColumns.put("baseActivity", new ColumnInfo("baseActivity", "TEXT", true, 0, "''", 1));
            appThermalColumns.put("timestamp", new ColumnInfo("timestamp", "INTEGER", true, 0, null, 1));
            appThermalColumns.put("temperatureCelsius", new ColumnInfo("temperatureCelsius", "REAL", true, 0, null, 1));
            HashSet appThermalForeignKeys = new HashSet(0);
            HashSet appThermalIndices = new HashSet(0);
            TableInfo appThermalExpected = new TableInfo("AppThermal", appThermalColumns, appThermalForeignKeys, appThermalIndices);
            TableInfo appThermalExisting = CarAppSupport.readTableInfo(db, "AppThermal");
            if (!CarAppSupport.equalsTableInfo(appThermalExpected, appThermalExisting)) {
               return new ValidationResult(false, Utils.formatSchemaMismatch(appThermalExisting, appThermalExpected, "AppThermal(com.google.android.apps.turbo.adaptiveplatform.db.AppThermal).\n Expected:\n"), null);
            } else {
               HashMap tierHistoryColumns = new HashMap(4);
               tierHistoryColumns.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
               tierHistoryColumns.put("startTimestamp", new ColumnInfo("startTimestamp", "INTEGER", true, 0, null, 1));
               tierHistoryColumns.put("thermalTier", new ColumnInfo("thermalTier", "INTEGER", true, 0, null, 1));
               tierHistoryColumns.put("temperatureCelsius", new ColumnInfo("temperatureCelsius", "REAL", true, 0, null, 1));
               HashSet tierHistoryForeignKeys = new HashSet(0);
               HashSet tierHistoryIndices = new HashSet(0);
               TableInfo tierHistoryExpected = new TableInfo("ThermalTierHistory", tierHistoryColumns, tierHistoryForeignKeys, tierHistoryIndices);
               TableInfo tierHistoryExisting = CarAppSupport.readTableInfo(db, "ThermalTierHistory");
               if (!CarAppSupport.equalsTableInfo(tierHistoryExpected, tierHistoryExisting)) {
                  return new ValidationResult(false, Utils.formatSchemaMismatch(tierHistoryExisting, tierHistoryExpected, "ThermalTierHistory(com.google.android.apps.turbo.adaptiveplatform.db.ThermalTierHistory).\n Expected:\n"), null);
               } else {
                  HashMap eventHistoryColumns = new HashMap(3);
                  eventHistoryColumns.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
                  eventHistoryColumns.put("timestamp", new ColumnInfo("timestamp", "INTEGER", true, 0, null, 1));
                  eventHistoryColumns.put("thermalEvent", new ColumnInfo("thermalEvent", "TEXT", true, 0, null, 1));
                  HashSet eventHistoryForeignKeys = new HashSet(0);
                  HashSet eventHistoryIndices = new HashSet(0);
                  TableInfo eventHistoryExpected = new TableInfo("ThermalEventHistory", eventHistoryColumns, eventHistoryForeignKeys, eventHistoryIndices);
                  TableInfo eventHistoryExisting = CarAppSupport.readTableInfo(db, "ThermalEventHistory");
                  if (!CarAppSupport.equalsTableInfo(eventHistoryExpected, eventHistoryExisting)) {
                     return new ValidationResult(false, Utils.formatSchemaMismatch(eventHistoryExisting, eventHistoryExpected, "ThermalEventHistory(com.google.android.apps.turbo.adaptiveplatform.db.ThermalEventHistory).\n Expected:\n"), null);
                  } else {
                     // The counts and timestampMs here are INTEGER NOT NULL with no defaults, so
                     // an insert must supply each of them.
                     HashMap topActivityColumns = new HashMap(6);
                     topActivityColumns.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
                     topActivityColumns.put("topActivityName", new ColumnInfo("topActivityName", "TEXT", true, 0, null, 1));
                     topActivityColumns.put("packageName", new ColumnInfo("packageName", "TEXT", true, 0, null, 1));
                     topActivityColumns.put("normalTemperatureCount", new ColumnInfo("normalTemperatureCount", "INTEGER", true, 0, null, 1));
                     topActivityColumns.put("highTemperatureCount", new ColumnInfo("highTemperatureCount", "INTEGER", true, 0, null, 1));
                     topActivityColumns.put("timestampMs", new ColumnInfo("timestampMs", "INTEGER", true, 0, null, 1));
                     HashSet topActivityForeignKeys = new HashSet(0);
                     HashSet topActivityIndices = new HashSet(0);
                     TableInfo topActivityExpected = new TableInfo("TopActivityData", topActivityColumns, topActivityForeignKeys, topActivityIndices);
                     TableInfo topActivityExisting = CarAppSupport.readTableInfo(db, "TopActivityData");
                     if (!CarAppSupport.equalsTableInfo(topActivityExpected, topActivityExisting)) {
                        return new ValidationResult(false, Utils.formatSchemaMismatch(topActivityExisting, topActivityExpected, "TopActivityData(com.google.android.apps.turbo.adaptiveplatform.db.TopActivityData).\n Expected:\n"), null);
                     } else {
                        HashMap leversColumns = new HashMap(5);
                        leversColumns.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
                        leversColumns.put("source", new ColumnInfo("source", "INTEGER", true, 0, null, 1));
                        leversColumns.put("lever", new ColumnInfo("lever", "INTEGER", true, 0, null, 1));
                        leversColumns.put("enabled", new ColumnInfo("enabled", "INTEGER", true, 0, null, 1));
                        leversColumns.put("timestampMs", new ColumnInfo("timestampMs", "INTEGER", true, 0, null, 1));
                        HashSet leversForeignKeys = new HashSet(0);
                        // DeviceHealthLeversEvent is the only table validated with an index.
                        HashSet leversIndices = new HashSet(1);
                        // Non-unique, with source, lever and timestampMs each ascending, as the
                        // CREATE INDEX statement declares.
                        leversIndices.add(new IndexInfo("index_DeviceHealthLeversEvent_source_lever_timestampMs", false, Arrays.asList("source", "lever", "timestampMs"), Arrays.asList("ASC", "ASC", "ASC")));
                        TableInfo leversExpected = new TableInfo("DeviceHealthLeversEvent", leversColumns, leversForeignKeys, leversIndices);
                        TableInfo leversExisting = CarAppSupport.readTableInfo(db, "DeviceHealthLeversEvent");
                        // The last table decides the result: a mismatch reports it, and a match
                        // returns the only successful ValidationResult.
                        return !CarAppSupport.equalsTableInfo(leversExpected, leversExisting) ? new ValidationResult(false, Utils.formatSchemaMismatch(leversExisting, leversExpected, "DeviceHealthLeversEvent(com.google.android.apps.turbo.adaptiveplatform.db.DeviceHealthLeversEvent).\n Expected:\n"), null) : new ValidationResult(true, null, null);
                     }
                  }
               }
            }
         }
      }
   }
}
