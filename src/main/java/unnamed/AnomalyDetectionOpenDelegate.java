/*
 * Creates, drops and checks the SQLite schema of a Room database with five tables: brightness and
 * screen-timeout detection results, and three kinds of wake-lock anomaly records. Room calls
 * createAllTables on a fresh database, dropAllTables and the migrate hooks when it rebuilds or
 * migrates, onOpen once a connection is ready, and onValidateSchema to compare the real tables
 * with the expected columns. The CREATE statements, the ColumnInfo maps in onValidateSchema and
 * the insert adapters' column lists describe the same tables. A change to any column has to be
 * made in all three places. The version and identity hash passed to the constructor must also
 * agree with the row written into room_master_table.
 */
package unnamed;

import com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AnomalyDetectionOpenDelegate extends RoomOpenDelegate {
    /**
     * The generated database object that owns this delegate; onOpen passes the opened connection
     * to it so it can set up its invalidation tracker.
     */
    final AnomalyDetectionDatabase_Impl database;

    public AnomalyDetectionOpenDelegate(final AnomalyDetectionDatabase_Impl anomalyDetectionDatabase_Impl) {
        // Passes schema version 2 and two identity hashes to RoomOpenDelegate; the first must stay
        // equal to the hash that createAllTables inserts into room_master_table.
        super(2, "83e5f07342a1b7b2517716882a3ff50d", "67a96fb00c42c460f32290d4fc851392");
        this.database = anomalyDetectionDatabase_Impl;
    }

    /**
     * Runs on a new, empty database. IF NOT EXISTS makes each CREATE do nothing when the table is
     * already there. The statements run in the order shown, with the entity tables first and the
     * master row last.
     */
    @Override
    public final void createAllTables(final Database database) {
        // Booleans such as adaptiveBrightnessEnabled and anomalyState are stored as INTEGER 0 or
        // 1, and AUTOINCREMENT on id means a NULL id gets a new rowid that is never reused.
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `BrightnessDetectionResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `displayDrainRate` REAL NOT NULL, `brightnessSettings` REAL NOT NULL, `adaptiveBrightnessEnabled` INTEGER NOT NULL, `anomalyState` INTEGER NOT NULL)");
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `ScreenTimeoutDetectionResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `displayDrainRate` REAL NOT NULL, `screenTimeoutSettings` INTEGER NOT NULL, `anomalyState` INTEGER NOT NULL)");
        // packageName is the only column without NOT NULL in the three wake-lock tables, which
        // matches the null check in the insert adapters and the notNull false entries in
        // onValidateSchema.
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `WakeLockBackgroundDurationAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `wakeLockName` TEXT NOT NULL, `backgroundHoldingDurationMs` INTEGER NOT NULL, `totalHoldingDurationMs` INTEGER NOT NULL)");
        // The two hold-ratio tables have exactly the same column list and differ only in name.
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `WakeLockBackgroundHoldRatioAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `intervalMs` INTEGER NOT NULL, `backgroundDurationDiffMs` INTEGER NOT NULL, `totalDurationDiffMs` INTEGER NOT NULL)");
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS `WakeLockTotalHoldRatioAnomalyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryTimeMs` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `isMittdMeet` INTEGER NOT NULL, `isMittdReliable` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `packageName` TEXT, `intervalMs` INTEGER NOT NULL, `backgroundDurationDiffMs` INTEGER NOT NULL, `totalDurationDiffMs` INTEGER NOT NULL)");
        // Room's bookkeeping table; its single row with id 42 records the identity hash of this
        // schema, and INSERT OR REPLACE overwrites that row instead of failing when it already
        // exists.
        SqlHelper.execSql(database, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqlHelper.execSql(database, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83e5f07342a1b7b2517716882a3ff50d')");
    }

    /**
     * Drops only the five entity tables; room_master_table stays in place, and createAllTables
     * replaces its row when it runs again.
     */
    @Override
    public final void dropAllTables(final Database database) {
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `BrightnessDetectionResult`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `ScreenTimeoutDetectionResult`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `WakeLockBackgroundDurationAnomalyEntity`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `WakeLockBackgroundHoldRatioAnomalyEntity`");
        SqlHelper.execSql(database, "DROP TABLE IF EXISTS `WakeLockTotalHoldRatioAnomalyEntity`");
    }

    /**
     * Hands the open connection to the owning database so that its invalidation tracker can follow
     * changes to these tables.
     */
    @Override
    public final void onOpen(final Database database) {
        this.database.internalInitInvalidationTracker(database);
    }

    /**
     * Before a migration runs, removes any full-text-search sync triggers through
     * DBUtil.dropFtsSyncTriggers; createAllTables itself creates no FTS table.
     */
    @Override
    public final void onPreMigrate(final Database database) {
        DBUtil.dropFtsSyncTriggers(database);
    }

    /**
     * Does nothing after creation; every table and the master row come from createAllTables.
     */
    @Override
    public final void onCreate(final Database database) {
    }

    /**
     * Does no work after a migration has finished.
     */
    @Override
    public final void onPostMigrate(final Database database) {
    }

    /**
     * Checks the five tables one after another against expectations built by hand and stops at the
     * first mismatch, returning a failed ValidationResult whose message comes from
     * Utils.formatSchemaMismatch. For example, if ScreenTimeoutDetectionResult lacked
     * screenTimeoutSettings, the Brightness check would pass, the ScreenTimeout comparison would
     * fail, and the three wake-lock tables would never be read.
     */
    @Override
    public final ValidationResult onValidateSchema(final Database database) {
        // ColumnInfo arguments are the name, SQL type, not-null flag, primary key position (0 for
        // none), default value (none here) and an origin code. The map's initial capacity equals
        // the column count, six for this table.
        final HashMap hashMap = new HashMap(6);
        // id is the only primary key column, at position 1, which matches INTEGER PRIMARY KEY
        // AUTOINCREMENT in createAllTables.
        hashMap.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        hashMap.put("timestamp", new ColumnInfo("timestamp", "INTEGER", true, 0, null, 1));
        hashMap.put("displayDrainRate", new ColumnInfo("displayDrainRate", "REAL", true, 0, null, 1));
        hashMap.put("brightnessSettings", new ColumnInfo("brightnessSettings", "REAL", true, 0, null, 1));
        hashMap.put("adaptiveBrightnessEnabled", new ColumnInfo("adaptiveBrightnessEnabled", "INTEGER", true, 0, null, 1));
        hashMap.put("anomalyState", new ColumnInfo("anomalyState", "INTEGER", true, 0, null, 1));
        // The two empty sets state that no foreign keys and no indices are expected for this
        // table.
        final TableInfo tableInfo = new TableInfo("BrightnessDetectionResult", hashMap, new HashSet(0), new HashSet(0));
        // The actual layout is read from the open database by table name and compared with the
        // expected TableInfo.
        final TableInfo read = CarAppSupport.readTableInfo(database, "BrightnessDetectionResult");
        if (!CarAppSupport.equalsTableInfo(tableInfo, read)) {
            // The arguments to formatSchemaMismatch go in this order: the table as read, the
            // expected table, then a label naming the table and its entity class.
            return new ValidationResult(false, Utils.formatSchemaMismatch(read, tableInfo, "BrightnessDetectionResult(com.google.android.apps.turbo.anomalydetection.db.BrightnessDetectionResult).\n Expected:\n"), null);
        }
        final HashMap hashMap2 = new HashMap(5);
        hashMap2.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("timestamp", new ColumnInfo("timestamp", "INTEGER", true, 0, null, 1));
        hashMap2.put("displayDrainRate", new ColumnInfo("displayDrainRate", "REAL", true, 0, null, 1));
        hashMap2.put("screenTimeoutSettings", new ColumnInfo("screenTimeoutSettings", "INTEGER", true, 0, null, 1));
        hashMap2.put("anomalyState", new ColumnInfo("anomalyState", "INTEGER", true, 0, null, 1));
        final TableInfo tableInfo2 = new TableInfo("ScreenTimeoutDetectionResult", hashMap2, new HashSet(0), new HashSet(0));
        final TableInfo read2 = CarAppSupport.readTableInfo(database, "ScreenTimeoutDetectionResult");
        if (!CarAppSupport.equalsTableInfo(tableInfo2, read2)) {
            return new ValidationResult(false, Utils.formatSchemaMismatch(read2, tableInfo2, "ScreenTimeoutDetectionResult(com.google.android.apps.turbo.anomalydetection.db.ScreenTimeoutDetectionResult).\n Expected:\n"), null);
        }
        // Each of the three wake-lock tables expects twelve columns, and only the last three
        // differ between the duration table and the two ratio tables.
        final HashMap hashMap3 = new HashMap(12);
        hashMap3.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("queryTimeMs", new ColumnInfo("queryTimeMs", "INTEGER", true, 0, null, 1));
        hashMap3.put("sessionId", new ColumnInfo("sessionId", "TEXT", true, 0, null, 1));
        hashMap3.put("eventId", new ColumnInfo("eventId", "TEXT", true, 0, null, 1));
        hashMap3.put("batteryLevel", new ColumnInfo("batteryLevel", "INTEGER", true, 0, null, 1));
        hashMap3.put("isMittdMeet", new ColumnInfo("isMittdMeet", "INTEGER", true, 0, null, 1));
        hashMap3.put("isMittdReliable", new ColumnInfo("isMittdReliable", "INTEGER", true, 0, null, 1));
        hashMap3.put("uid", new ColumnInfo("uid", "INTEGER", true, 0, null, 1));
        // notNull is false because packageName is the nullable column in createAllTables.
        hashMap3.put("packageName", new ColumnInfo("packageName", "TEXT", false, 0, null, 1));
        hashMap3.put("wakeLockName", new ColumnInfo("wakeLockName", "TEXT", true, 0, null, 1));
        hashMap3.put("backgroundHoldingDurationMs", new ColumnInfo("backgroundHoldingDurationMs", "INTEGER", true, 0, null, 1));
        hashMap3.put("totalHoldingDurationMs", new ColumnInfo("totalHoldingDurationMs", "INTEGER", true, 0, null, 1));
        final TableInfo tableInfo3 = new TableInfo("WakeLockBackgroundDurationAnomalyEntity", hashMap3, new HashSet(0), new HashSet(0));
        final TableInfo read3 = CarAppSupport.readTableInfo(database, "WakeLockBackgroundDurationAnomalyEntity");
        if (!CarAppSupport.equalsTableInfo(tableInfo3, read3)) {
            return new ValidationResult(false, Utils.formatSchemaMismatch(read3, tableInfo3, "WakeLockBackgroundDurationAnomalyEntity(com.google.android.apps.turbo.anomalydetection.db.WakeLockBackgroundDurationAnomalyEntity).\n Expected:\n"), null);
        }
        final HashMap hashMap4 = new HashMap(12);
        hashMap4.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("queryTimeMs", new ColumnInfo("queryTimeMs", "INTEGER", true, 0, null, 1));
        hashMap4.put("sessionId", new ColumnInfo("sessionId", "TEXT", true, 0, null, 1));
        hashMap4.put("eventId", new ColumnInfo("eventId", "TEXT", true, 0, null, 1));
        hashMap4.put("batteryLevel", new ColumnInfo("batteryLevel", "INTEGER", true, 0, null, 1));
        hashMap4.put("isMittdMeet", new ColumnInfo("isMittdMeet", "INTEGER", true, 0, null, 1));
        hashMap4.put("isMittdReliable", new ColumnInfo("isMittdReliable", "INTEGER", true, 0, null, 1));
        hashMap4.put("uid", new ColumnInfo("uid", "INTEGER", true, 0, null, 1));
        hashMap4.put("packageName", new ColumnInfo("packageName", "TEXT", false, 0, null, 1));
        hashMap4.put("intervalMs", new ColumnInfo("intervalMs", "INTEGER", true, 0, null, 1));
        hashMap4.put("backgroundDurationDiffMs", new ColumnInfo("backgroundDurationDiffMs", "INTEGER", true, 0, null, 1));
        hashMap4.put("totalDurationDiffMs", new ColumnInfo("totalDurationDiffMs", "INTEGER", true, 0, null, 1));
        final TableInfo tableInfo4 = new TableInfo("WakeLockBackgroundHoldRatioAnomalyEntity", hashMap4, new HashSet(0), new HashSet(0));
        final TableInfo read4 = CarAppSupport.readTableInfo(database, "WakeLockBackgroundHoldRatioAnomalyEntity");
        if (!CarAppSupport.equalsTableInfo(tableInfo4, read4)) {
            return new ValidationResult(false, Utils.formatSchemaMismatch(read4, tableInfo4, "WakeLockBackgroundHoldRatioAnomalyEntity(com.google.android.apps.turbo.anomalydetection.db.WakeLockBackgroundHoldRatioAnomalyEntity).\n Expected:\n"), null);
        }
        final HashMap hashMap5 = new HashMap(12);
        hashMap5.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("queryTimeMs", new ColumnInfo("queryTimeMs", "INTEGER", true, 0, null, 1));
        hashMap5.put("sessionId", new ColumnInfo("sessionId", "TEXT", true, 0, null, 1));
        hashMap5.put("eventId", new ColumnInfo("eventId", "TEXT", true, 0, null, 1));
        hashMap5.put("batteryLevel", new ColumnInfo("batteryLevel", "INTEGER", true, 0, null, 1));
        hashMap5.put("isMittdMeet", new ColumnInfo("isMittdMeet", "INTEGER", true, 0, null, 1));
        hashMap5.put("isMittdReliable", new ColumnInfo("isMittdReliable", "INTEGER", true, 0, null, 1));
        hashMap5.put("uid", new ColumnInfo("uid", "INTEGER", true, 0, null, 1));
        hashMap5.put("packageName", new ColumnInfo("packageName", "TEXT", false, 0, null, 1));
        hashMap5.put("intervalMs", new ColumnInfo("intervalMs", "INTEGER", true, 0, null, 1));
        hashMap5.put("backgroundDurationDiffMs", new ColumnInfo("backgroundDurationDiffMs", "INTEGER", true, 0, null, 1));
        hashMap5.put("totalDurationDiffMs", new ColumnInfo("totalDurationDiffMs", "INTEGER", true, 0, null, 1));
        final TableInfo tableInfo5 = new TableInfo("WakeLockTotalHoldRatioAnomalyEntity", hashMap5, new HashSet(0), new HashSet(0));
        final TableInfo read5 = CarAppSupport.readTableInfo(database, "WakeLockTotalHoldRatioAnomalyEntity");
        if (!CarAppSupport.equalsTableInfo(tableInfo5, read5)) {
            return new ValidationResult(false, Utils.formatSchemaMismatch(read5, tableInfo5, "WakeLockTotalHoldRatioAnomalyEntity(com.google.android.apps.turbo.anomalydetection.db.WakeLockTotalHoldRatioAnomalyEntity).\n Expected:\n"), null);
        }
        // Reached only when all five tables matched; the null message marks success.
        return new ValidationResult(true, null, null);
    }
}
