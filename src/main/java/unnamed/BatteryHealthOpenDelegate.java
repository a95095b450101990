/*
 * Creates, drops and validates the SQLite schema for two tables, charge_sessions and
 * relaxation_data, on behalf of the BatteryHealthDatabase_Impl it holds. The superclass receives
 * schema version 5 and two hash strings. createAllTables writes the first of those hashes into
 * room_master_table, so the DDL, the stored hash and the expected TableInfo built in
 * onValidateSchema have to change together. onOpen hands the opened connection back to the
 * database so its invalidation tracker can start. onPreMigrate clears FTS sync triggers before a
 * migration runs.
 */
package unnamed;

import com.google.android.apps.turbo.deadline.database.BatteryHealthDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class BatteryHealthOpenDelegate extends RoomOpenDelegate {
    /**
     * The owning database instance. Only onOpen uses it, to initialise that instance's
     * invalidation tracker against the newly opened connection.
     */
    final BatteryHealthDatabase_Impl database;

    public BatteryHealthOpenDelegate(BatteryHealthDatabase_Impl impl) {
        // The first hash literal here is the same string createAllTables inserts into
        // room_master_table. Changing the schema without updating both the version and this hash
        // leaves them out of step.
        super(5, "897cd19f908be96b5d45edc23d2e2e53", "86b54c3e408b0a00e0f1e2962a35361d");
        this.database = impl;
    }

    @Override
    public final void createAllTables(Database db) {
        // start_timestamp is the primary key, so two sessions with the same start value cannot
        // coexist. The nullable columns line up with the Optional and OptionalInt fields of
        // ChargeSession, and the NOT NULL ones with its primitive fields and startTimestamp. IF
        // NOT EXISTS lets every statement here rerun harmlessly on a database that already has the
        // object.
        ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `charge_sessions` (`start_timestamp` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `battery_level_start` INTEGER NOT NULL, `battery_level_end` INTEGER, `charge_duration` INTEGER, `adapter_type` INTEGER NOT NULL, `adapter_max_current_ua` INTEGER NOT NULL, `adapter_max_voltage_uv` INTEGER NOT NULL, `prediction_attempted` INTEGER NOT NULL, `prediction_duration` INTEGER, `csi_flags` INTEGER, `effective_charging_time` INTEGER, `battery_min_temperature` INTEGER, `battery_max_temperature` INTEGER, PRIMARY KEY(`start_timestamp`))");
        ResourceUtils.runStatement(db, "CREATE INDEX IF NOT EXISTS `index_charge_sessions_start_timestamp` ON `charge_sessions` (`start_timestamp`)");
        ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS `relaxation_data` (`timestamp` INTEGER, `dPAcc` INTEGER NOT NULL, `fStat` INTEGER NOT NULL, `fullCapNom` REAL NOT NULL, `fullCapRep` REAL NOT NULL, `dQAcc` REAL NOT NULL, `coulombCount` REAL NOT NULL, `repSoc` REAL NOT NULL, `mixSoc` REAL NOT NULL, `vfSoc` REAL NOT NULL, `avgVCellSoc` REAL NOT NULL, `vCellSoc` REAL NOT NULL, `vfOcvSoc` REAL NOT NULL, `avgTa` REAL NOT NULL, `temp` REAL NOT NULL, `vCell` REAL NOT NULL, `avgVCell` REAL NOT NULL, `vfOcv` REAL NOT NULL, `rComp0` INTEGER NOT NULL, `tempCo` INTEGER NOT NULL, `evt` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        ResourceUtils.runStatement(db, "CREATE INDEX IF NOT EXISTS `index_relaxation_data_timestamp` ON `relaxation_data` (`timestamp`)");
        // room_master_table holds a single row, id 42, carrying the schema hash. INSERT OR REPLACE
        // overwrites that row instead of adding a second one when createAllTables runs again.
        ResourceUtils.runStatement(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ResourceUtils.runStatement(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '897cd19f908be96b5d45edc23d2e2e53')");
    }

    @Override
    public final void dropAllTables(Database db) {
        // Only the two entity tables are dropped, and each index goes with its table.
        // room_master_table and its hash row are left in place.
        ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `charge_sessions`");
        ResourceUtils.runStatement(db, "DROP TABLE IF EXISTS `relaxation_data`");
    }

    @Override
    public final void onOpen(Database db) {
        this.database.internalInitInvalidationTracker(db);
    }

    @Override
    public final void onPreMigrate(Database db) {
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
        // Builds the expected shape of each table and compares it with what the connection
        // actually reports. The column map, foreign-key set and index set must mirror the CREATE
        // statements in createAllTables exactly, or a freshly created database fails validation.
        HashMap chargeColumns = new HashMap(14);
        // In each ColumnInfo the boolean mirrors NOT NULL in the DDL. The fourth argument is 1
        // only for the PRIMARY KEY column and 0 for all others.
        chargeColumns.put("start_timestamp", new ColumnInfo("start_timestamp", "INTEGER", true, 1, null, 1));
        chargeColumns.put("completed", new ColumnInfo("completed", "INTEGER", true, 0, null, 1));
        chargeColumns.put("battery_level_start", new ColumnInfo("battery_level_start", "INTEGER", true, 0, null, 1));
        chargeColumns.put("battery_level_end", new ColumnInfo("battery_level_end", "INTEGER", false, 0, null, 1));
        chargeColumns.put("charge_duration", new ColumnInfo("charge_duration", "INTEGER", false, 0, null, 1));
        chargeColumns.put("adapter_type", new ColumnInfo("adapter_type", "INTEGER", true, 0, null, 1));
        chargeColumns.put("adapter_max_current_ua", new ColumnInfo("adapter_max_current_ua", "INTEGER", true, 0, null, 1));
        chargeColumns.put("adapter_max_voltage_uv", new ColumnInfo("adapter_max_voltage_uv", "INTEGER", true, 0, null, 1));
        chargeColumns.put("prediction_attempted", new ColumnInfo("prediction_attempted", "INTEGER", true, 0, null, 1));
        chargeColumns.put("prediction_duration", new ColumnInfo("prediction_duration", "INTEGER", false, 0, null, 1));
        chargeColumns.put("csi_flags", new ColumnInfo("csi_flags", "INTEGER", false, 0, null, 1));
        chargeColumns.put("effective_charging_time", new ColumnInfo("effective_charging_time", "INTEGER", false, 0, null, 1));
        chargeColumns.put("battery_min_temperature", new ColumnInfo("battery_min_temperature", "INTEGER", false, 0, null, 1));
        chargeColumns.put("battery_max_temperature", new ColumnInfo("battery_max_temperature", "INTEGER", false, 0, null, 1));
        HashSet chargeForeignKeys = new HashSet(0);
        HashSet chargeIndices = new HashSet(1);
        chargeIndices.add(new IndexInfo("index_charge_sessions_start_timestamp", false, Arrays.asList("start_timestamp"), Arrays.asList("ASC")));
        TableInfo expectedCharge = new TableInfo("charge_sessions", chargeColumns, chargeForeignKeys, chargeIndices);
        TableInfo existingCharge = CarAppSupport.readTableInfo(db, "charge_sessions");
        // On the first mismatching table the method returns at once, with a message showing the
        // existing and expected info. relaxation_data is therefore checked only after
        // charge_sessions passes.
        if (!CarAppSupport.equalsTableInfo(expectedCharge, existingCharge)) {
            return new ValidationResult(false, Utils.formatSchemaMismatch(existingCharge, expectedCharge, "charge_sessions(com.google.android.apps.turbo.deadline.database.ChargeSession).\n Expected:\n"), null);
        }
        HashMap relaxationColumns = new HashMap(21);
        // timestamp is declared without NOT NULL in the DDL, so it is expected as nullable here
        // even though it is the primary key.
        relaxationColumns.put("timestamp", new ColumnInfo("timestamp", "INTEGER", false, 1, null, 1));
        relaxationColumns.put("dPAcc", new ColumnInfo("dPAcc", "INTEGER", true, 0, null, 1));
        relaxationColumns.put("fStat", new ColumnInfo("fStat", "INTEGER", true, 0, null, 1));
        relaxationColumns.put("fullCapNom", new ColumnInfo("fullCapNom", "REAL", true, 0, null, 1));
        relaxationColumns.put("fullCapRep", new ColumnInfo("fullCapRep", "REAL", true, 0, null, 1));
        relaxationColumns.put("dQAcc", new ColumnInfo("dQAcc", "REAL", true, 0, null, 1));
        relaxationColumns.put("coulombCount", new ColumnInfo("coulombCount", "REAL", true, 0, null, 1));
        relaxationColumns.put("repSoc", new ColumnInfo("repSoc", "REAL", true, 0, null, 1));
        relaxationColumns.put("mixSoc", new ColumnInfo("mixSoc", "REAL", true, 0, null, 1));
        relaxationColumns.put("vfSoc", new ColumnInfo("vfSoc", "REAL", true, 0, null, 1));
        relaxationColumns.put("avgVCellSoc", new ColumnInfo("avgVCellSoc", "REAL", true, 0, null, 1));
        relaxationColumns.put("vCellSoc", new ColumnInfo("vCellSoc", "REAL", true, 0, null, 1));
        relaxationColumns.put("vfOcvSoc", new ColumnInfo("vfOcvSoc", "REAL", true, 0, null, 1));
        relaxationColumns.put("avgTa", new ColumnInfo("avgTa", "REAL", true, 0, null, 1));
        relaxationColumns.put("temp", new ColumnInfo("temp", "REAL", true, 0, null, 1));
        relaxationColumns.put("vCell", new ColumnInfo("vCell", "REAL", true, 0, null, 1));
        relaxationColumns.put("avgVCell", new ColumnInfo("avgVCell", "REAL", true, 0, null, 1));
        relaxationColumns.put("vfOcv", new ColumnInfo("vfOcv", "REAL", true, 0, null, 1));
        relaxationColumns.put("rComp0", new ColumnInfo("rComp0", "INTEGER", true, 0, null, 1));
        relaxationColumns.put("tempCo", new ColumnInfo("tempCo", "INTEGER", true, 0, null, 1));
        relaxationColumns.put("evt", new ColumnInfo("evt", "INTEGER", true, 0, null, 1));
        HashSet relaxationForeignKeys = new HashSet(0);
        HashSet relaxationIndices = new HashSet(1);
        // One ascending, non-unique index on timestamp, matching the CREATE INDEX statement for
        // this table.
        relaxationIndices.add(new IndexInfo("index_relaxation_data_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        TableInfo expectedRelaxation = new TableInfo("relaxation_data", relaxationColumns, relaxationForeignKeys, relaxationIndices);
        TableInfo existingRelaxation = CarAppSupport.readTableInfo(db, "relaxation_data");
        if (!CarAppSupport.equalsTableInfo(expectedRelaxation, existingRelaxation)) {
            return new ValidationResult(false, Utils.formatSchemaMismatch(existingRelaxation, expectedRelaxation, "relaxation_data(com.google.android.apps.turbo.deadline.database.RelaxationData).\n Expected:\n"), null);
        }
        // Reached only when both tables match, so the result carries no message.
        return new ValidationResult(true, null, null);
    }
}
