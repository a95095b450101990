/*
 * Creates, drops and checks the schema of an event database with three identically shaped tables,
 * dnd_events, airplane_events and screen_events. Each table has an autoincrement id, a timestamp,
 * a state and a timezone, plus an index on the timestamp. The base RoomOpenDelegate receives
 * version 1 and two hash strings, and createAllTables writes the first of these into
 * room_master_table. onValidateSchema builds the expected layout of each table in memory and
 * compares it with what the database reports, so the CREATE statements and the expected TableInfo
 * values have to be changed together.
 */
package unnamed;

import com.google.android.apps.turbo.batteryevent.database.BatteryEventDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class BatteryEventOpenCallback extends RoomOpenDelegate {
    /**
     * Generated database object whose invalidation tracker is set up when the database opens.
     */
    final BatteryEventDatabase_Impl database;

    public BatteryEventOpenCallback(BatteryEventDatabase_Impl impl) {
        // Version 1 comes first; the first hash is the value inserted into room_master_table
        // below, so the two copies must stay identical.
        super(1, "60dba378cdad17c4784d1bb8cb74d76f", "ac6f7a5082efe92d22e03952f88689ac");
        this.database = impl;
    }

    @Override
    public final void createAllTables(Database db) {
        // IF NOT EXISTS turns each statement into a no-op for tables already present, so rerunning
        // this on a partly created database does not fail.
        ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `dnd_events` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp_millis` INTEGER NOT NULL, `state` INTEGER NOT NULL, `timezone` INTEGER NOT NULL)");
        // Index on the column that the duration queries filter by range.
        ResourceUtils.runStatement(db, "CREATE INDEX IF NOT EXISTS `index_dnd_events_timestamp_millis` ON `dnd_events` (`timestamp_millis`)");
        ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `airplane_events` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp_millis` INTEGER NOT NULL, `state` INTEGER NOT NULL, `timezone` INTEGER NOT NULL)");
        ResourceUtils.runStatement(db, "CREATE INDEX IF NOT EXISTS `index_airplane_events_timestamp_millis` ON `airplane_events` (`timestamp_millis`)");
        ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `screen_events` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp_millis` INTEGER NOT NULL, `state` INTEGER NOT NULL, `timezone` INTEGER NOT NULL)");
        ResourceUtils.runStatement(db, "CREATE INDEX IF NOT EXISTS `index_screen_events_timestamp_millis` ON `screen_events` (`timestamp_millis`)");
        ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for id 42 and overwrites it on every run.
        ResourceUtils.runStatement(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60dba378cdad17c4784d1bb8cb74d76f')");
    }

    @Override
    public final void dropAllTables(Database db) {
        // Only the three event tables are dropped; room_master_table stays, and SQLite removes
        // each table's index along with the table.
        ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `dnd_events`");
        ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `airplane_events`");
        ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `screen_events`");
    }

    @Override
    public final void onOpen(Database db) {
        // Hands the newly opened connection to the database object's invalidation tracker setup.
        this.database.internalInitInvalidationTracker(db);
    }

    @Override
    public final void onPreMigrate(Database db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onCreate(Database db) {
    }

    @Override
    public final void onPostMigrate(Database db) {
    }

    @Override
    public final ValidationResult onValidateSchema(Database db) {
        TableInfo dnd;
        Set dndIndices;
        Set dndForeignKeys;
        Map dndColumns;
        TableInfo dnd2;
        Map airplaneColumns;
        Set airplaneForeignKeys;
        Set airplaneIndices;
        TableInfo airplane1;
        TableInfo airplane2;
        Map screenColumns;
        Set screenForeignKeys;
        Set screenIndices;
        TableInfo screen1;
        TableInfo screen2;
        // The expected columns mirror the CREATE statement: _id is the primary key with no NOT
        // NULL flag, and the other three are NOT NULL INTEGER columns.
        dndColumns = new HashMap(4);
        dndColumns.put("_id", new ColumnInfo("_id", "INTEGER", false, 1, null, 1));
        dndColumns.put("timestamp_millis", new ColumnInfo("timestamp_millis", "INTEGER", true, 0, null, 1));
        dndColumns.put("state", new ColumnInfo("state", "INTEGER", true, 0, null, 1));
        dndColumns.put("timezone", new ColumnInfo("timezone", "INTEGER", true, 0, null, 1));
        // No foreign keys and one ascending index on timestamp_millis, named exactly as in
        // createAllTables, so renaming either one breaks validation.
        dndForeignKeys = new HashSet(0);
        dndIndices = new HashSet(1);
        dndIndices.add(new IndexInfo("index_dnd_events_timestamp_millis", false, Arrays.asList(new String[]{"timestamp_millis"}), Arrays.asList(new String[]{"ASC"})));
        dnd = new TableInfo("dnd_events", dndColumns, dndForeignKeys, dndIndices);
        // Reads the live layout and compares it; the first mismatch returns at once, so the tables
        // after it are not checked.
        dnd2 = CarAppSupport.readTableInfo(db, "dnd_events");
        if (!CarAppSupport.equalsTableInfo(dnd, dnd2)) {
            return new ValidationResult(false, Utils.formatSchemaMismatch(dnd2, dnd, "dnd_events(com.google.android.apps.turbo.batteryevent.database.DndEvents).\n Expected:\n"), null);
        } else {
            // airplane_events is checked against the same layout as its own CREATE statement.
            airplaneColumns = new HashMap(4);
            airplaneColumns.put("_id", new ColumnInfo("_id", "INTEGER", false, 1, null, 1));
            airplaneColumns.put("timestamp_millis", new ColumnInfo("timestamp_millis", "INTEGER", true, 0, null, 1));
            airplaneColumns.put("state", new ColumnInfo("state", "INTEGER", true, 0, null, 1));
            airplaneColumns.put("timezone", new ColumnInfo("timezone", "INTEGER", true, 0, null, 1));
            airplaneForeignKeys = new HashSet(0);
            airplaneIndices = new HashSet(1);
            airplaneIndices.add(new IndexInfo("index_airplane_events_timestamp_millis", false, Arrays.asList(new String[]{"timestamp_millis"}), Arrays.asList(new String[]{"ASC"})));
            airplane1 = new TableInfo("airplane_events", airplaneColumns, airplaneForeignKeys, airplaneIndices);
            airplane2 = CarAppSupport.readTableInfo(db, "airplane_events");
            if (!CarAppSupport.equalsTableInfo(airplane1, airplane2)) {
                return new ValidationResult(false, Utils.formatSchemaMismatch(airplane2, airplane1, "airplane_events(com.google.android.apps.turbo.batteryevent.database.AirplaneEvents).\n Expected:\n"), null);
            } else {
                // screen_events is checked last, against its own CREATE statement.
                screenColumns = new HashMap(4);
                screenColumns.put("_id", new ColumnInfo("_id", "INTEGER", false, 1, null, 1));
                screenColumns.put("timestamp_millis", new ColumnInfo("timestamp_millis", "INTEGER", true, 0, null, 1));
                screenColumns.put("state", new ColumnInfo("state", "INTEGER", true, 0, null, 1));
                screenColumns.put("timezone", new ColumnInfo("timezone", "INTEGER", true, 0, null, 1));
                screenForeignKeys = new HashSet(0);
                screenIndices = new HashSet(1);
                screenIndices.add(new IndexInfo("index_screen_events_timestamp_millis", false, Arrays.asList(new String[]{"timestamp_millis"}), Arrays.asList(new String[]{"ASC"})));
                screen1 = new TableInfo("screen_events", screenColumns, screenForeignKeys, screenIndices);
                screen2 = CarAppSupport.readTableInfo(db, "screen_events");
                if (!CarAppSupport.equalsTableInfo(screen1, screen2)) {
                    return new ValidationResult(false, Utils.formatSchemaMismatch(screen2, screen1, "screen_events(com.google.android.apps.turbo.batteryevent.database.ScreenEvents).\n Expected:\n"), null);
                } else {
                    // Reached only when all three tables match.
                    return new ValidationResult(true, null, null);
                }
            }
        }
    }
}
