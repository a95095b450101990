package unnamed;

import com.google.android.apps.turbo.powerbrain.database.PowerBrainDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class PowerBrainOpenHelperDelegate extends OpenHelperDelegate {
    final PowerBrainDatabase_Impl database;

    public PowerBrainOpenHelperDelegate(PowerBrainDatabase_Impl impl) {
        // The first hash must equal the identity_hash written in createAllTables. The schema
        // version is 1.
        super(1, "0a8aa8aa0a965b6177ffcef9bba75e92", "55153176ebd445f813151eaaf1098ceb");
        this.database = impl;
    }

    @Override
    public final void createAllTables(SupportDatabase supportDatabase) {
        // These columns must stay in step with onValidateSchema and with the binding order in
        // PowerBrainEntityInsertionAdapter.
        SqlUtil.runStatement(supportDatabase,
                "CREATE TABLE IF NOT EXISTS `power_brain_entity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp_millis` INTEGER NOT NULL, `activation_reason` INTEGER NOT NULL, `active` INTEGER NOT NULL, `is_charging` INTEGER NOT NULL, `battery_level` INTEGER NOT NULL, `battery_saver_state` INTEGER NOT NULL, `is_extreme_battery_saver_on` INTEGER NOT NULL, `remaining_capacity_mah` INTEGER NOT NULL)");
        // The timestamp index must match the IndexInfo expected in onValidateSchema.
        SqlUtil.runStatement(supportDatabase, "CREATE INDEX IF NOT EXISTS `index_power_brain_entity_timestamp_millis` ON `power_brain_entity` (`timestamp_millis`)");
        SqlUtil.runStatement(supportDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqlUtil.runStatement(supportDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a8aa8aa0a965b6177ffcef9bba75e92')");
    }

    @Override
    public final void dropAllTables(SupportDatabase supportDatabase) {
        // Only the entity table is dropped; room_master_table is left in place.
        SqlUtil.runStatement(supportDatabase, "DROP TABLE IF EXISTS `power_brain_entity`");
    }

    @Override
    public final void onOpen(SupportDatabase supportDatabase) {
        // Hands the opened database to the invalidation tracker each time the database is opened.
        this.database.internalInitInvalidationTracker(supportDatabase);
    }

    @Override
    public final void onPreMigrate() {
    }

    @Override
    public final void onPostMigrate() {
        // This method is a no-op.
    }

    @Override
    public final ValidationResult onValidateSchema(SupportDatabase db) {
        HashMap hashMap = new HashMap(9);
        // _id is the only column passed false here, matching the only column declared without NOT
        // NULL.
        hashMap.put("_id", new TableColumn("_id", "INTEGER", false, 1, null, 1));
        hashMap.put("timestamp_millis", new TableColumn("timestamp_millis", "INTEGER", true, 0, null, 1));
        hashMap.put("activation_reason", new TableColumn("activation_reason", "INTEGER", true, 0, null, 1));
        hashMap.put("active", new TableColumn("active", "INTEGER", true, 0, null, 1));
        hashMap.put("is_charging", new TableColumn("is_charging", "INTEGER", true, 0, null, 1));
        hashMap.put("battery_level", new TableColumn("battery_level", "INTEGER", true, 0, null, 1));
        hashMap.put("battery_saver_state", new TableColumn("battery_saver_state", "INTEGER", true, 0, null, 1));
        hashMap.put("is_extreme_battery_saver_on", new TableColumn("is_extreme_battery_saver_on", "INTEGER", true, 0, null, 1));
        hashMap.put("remaining_capacity_mah", new TableColumn("remaining_capacity_mah", "INTEGER", true, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new IndexInfo("index_power_brain_entity_timestamp_millis", false, Arrays.asList("timestamp_millis"), Arrays.asList("ASC")));
        TableSchema tableInfo = new TableSchema("power_brain_entity", hashMap, hashSet, hashSet2);
        TableSchema read = TableInfoUtil.readTableInfo(db, "power_brain_entity");
        // Any difference from the live table gives an invalid result, with both schemas in the
        // message.
        if (!TableInfoUtil.equalsTableInfo(tableInfo, read)) {
            return new ValidationResult(false, SchemaUtil.buildMismatchMessage(read, tableInfo, "power_brain_entity(com.google.android.apps.turbo.powerbrain.database.PowerBrainEntity).\n Expected:\n"), null);
        }
        return new ValidationResult(true, null, null);
    }

    @Override
    public final void validateMigration(SupportDatabase db) {
        SchemaValidator.validate(db);
    }
}
