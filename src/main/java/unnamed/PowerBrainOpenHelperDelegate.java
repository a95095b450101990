/*
 * Defines the version 1 schema of the battery sample database for Room's opening steps. It creates
 * the sample table, its timestamp index and the master table that holds the identity hash, and it
 * drops the sample table on request. It checks that an existing table matches the expected columns
 * and index, and starts invalidation tracking when the database opens.
 */
package unnamed;

import com.google.android.apps.turbo.powerbrain.database.PowerBrainDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class PowerBrainOpenHelperDelegate extends RoomOpenDelegate {
    final PowerBrainDatabase_Impl database;

    public PowerBrainOpenHelperDelegate(PowerBrainDatabase_Impl impl) {
        // Version 1 and two hash strings; the first is the same string that createAllTables writes
        // into room_master_table, so the two change together.
        super(1, "0a8aa8aa0a965b6177ffcef9bba75e92", "5519232d93ba4d2b3190c3c1eb5fb248");
        this.database = impl;
    }

    @Override
    public final void createAllTables(Database supportDatabase) {
        // Column types and NOT NULL flags here must agree with the ColumnInfo entries in
        // onValidateSchema, or validation reports a mismatch.
        SqlHelper.execSql(supportDatabase,
                "CREATE TABLE IF NOT EXISTS `power_brain_entity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp_millis` INTEGER NOT NULL, `activation_reason` INTEGER NOT NULL, `active` INTEGER NOT NULL, `is_charging` INTEGER NOT NULL, `battery_level` INTEGER NOT NULL, `battery_saver_state` INTEGER NOT NULL, `is_extreme_battery_saver_on` INTEGER NOT NULL, `remaining_capacity_mah` INTEGER NOT NULL)");
        SqlHelper.execSql(supportDatabase, "CREATE INDEX IF NOT EXISTS `index_power_brain_entity_timestamp_millis` ON `power_brain_entity` (`timestamp_millis`)");
        SqlHelper.execSql(supportDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single identity row when creation runs again.
        SqlHelper.execSql(supportDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a8aa8aa0a965b6177ffcef9bba75e92')");
    }

    @Override
    public final void dropAllTables(Database supportDatabase) {
        // Only the sample table is dropped; room_master_table stays in place.
        SqlHelper.execSql(supportDatabase, "DROP TABLE IF EXISTS `power_brain_entity`");
    }

    @Override
    public final void onOpen(Database supportDatabase) {
        this.database.internalInitInvalidationTracker(supportDatabase);
    }

    @Override
    public final void onCreate(Database db) {
    }

    @Override
    public final void onPostMigrate(Database db) {
        // This method is a no-op.
    }

    @Override
    public final ValidationResult onValidateSchema(Database db) {
        HashMap hashMap = new HashMap(9);
        // _id is the only entry with the third argument false and the fourth 1, matching its
        // nullable primary key; the rest match NOT NULL and have no key position.
        hashMap.put("_id", new ColumnInfo("_id", "INTEGER", false, 1, null, 1));
        hashMap.put("timestamp_millis", new ColumnInfo("timestamp_millis", "INTEGER", true, 0, null, 1));
        hashMap.put("activation_reason", new ColumnInfo("activation_reason", "INTEGER", true, 0, null, 1));
        hashMap.put("active", new ColumnInfo("active", "INTEGER", true, 0, null, 1));
        hashMap.put("is_charging", new ColumnInfo("is_charging", "INTEGER", true, 0, null, 1));
        hashMap.put("battery_level", new ColumnInfo("battery_level", "INTEGER", true, 0, null, 1));
        hashMap.put("battery_saver_state", new ColumnInfo("battery_saver_state", "INTEGER", true, 0, null, 1));
        hashMap.put("is_extreme_battery_saver_on", new ColumnInfo("is_extreme_battery_saver_on", "INTEGER", true, 0, null, 1));
        hashMap.put("remaining_capacity_mah", new ColumnInfo("remaining_capacity_mah", "INTEGER", true, 0, null, 1));
        // The empty set and the one-index set are the other parts the table is compared on; the
        // index is non-unique, on timestamp_millis ascending.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new IndexInfo("index_power_brain_entity_timestamp_millis", false, Arrays.asList("timestamp_millis"), Arrays.asList("ASC")));
        TableInfo tableInfo = new TableInfo("power_brain_entity", hashMap, hashSet, hashSet2);
        TableInfo read = CarAppSupport.readTableInfo(db, "power_brain_entity");
        // Any difference from the on-disk table fails validation, with a message listing the found
        // and the expected table info.
        if (!CarAppSupport.equalsTableInfo(tableInfo, read)) {
            return new ValidationResult(false, Utils.formatSchemaMismatch(read, tableInfo, "power_brain_entity(com.google.android.apps.turbo.powerbrain.database.PowerBrainEntity).\n Expected:\n"), null);
        }
        return new ValidationResult(true, null, null);
    }

    @Override
    public final void onPreMigrate(Database db) {
        // Sync triggers are dropped before migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }
}
