/*
 * Supplies the schema callbacks for a Room database of seven tables holding anomaly, statistics,
 * power and rule-evaluation data, at schema version 6. createAllTables issues every CREATE TABLE
 * and CREATE INDEX and then records the identity string in room_master_table; dropAllTables
 * removes the same seven tables. onValidateSchema builds the expected columns, keys and indices of
 * each table and compares them with what the connection reports, stopping at the first table that
 * differs. The DDL and the expected descriptions encode the same schema twice, so a column, key or
 * index change must be made in both, along with the identity string.
 */
package unnamed;

import com.google.android.apps.turbo.poweranomalyservice.database.PasDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PasOpenHelperDelegate extends RoomOpenDelegate {
	/**
	 * Database this delegate serves; onOpen hands each opened connection to its invalidation
	 * tracker setup.
	 */
	final PasDatabase_Impl database;

	/**
	 * Passes version 6 and two identity strings to RoomOpenDelegate; the first must stay identical
	 * to the string that createAllTables writes into room_master_table.
	 */
	public PasOpenHelperDelegate(PasDatabase_Impl database) {
		super(6, "ee1f2d9fb0e5cc115a99ee51bdc6f58e", "ff8c47e98b795a7eafe146e81d64ffc5");
		this.database = database;
	}

	/**
	 * Every statement uses IF NOT EXISTS, so running this on a database that already has some of
	 * these tables or indexes skips them instead of failing.
	 */
	@Override
	public final void createAllTables(Database connection) {
		// Rows are keyed by the pair (rule_id, entity_name), so there is at most one status row
		// per rule and entity; estimated_start_time and estimated_end_time are the only nullable
		// columns.
		ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `anomaly_status` (`rule_id` INTEGER NOT NULL, `rule_name` TEXT NOT NULL, `entity_type` INTEGER NOT NULL, `entity_name` TEXT NOT NULL, `data_window_length_ms` INTEGER NOT NULL, `resource_holder_id` INTEGER NOT NULL, `detection_timestamp` INTEGER NOT NULL, `estimated_start_time` INTEGER, `estimated_end_time` INTEGER, `anomaly_state` INTEGER NOT NULL, `bugreport_enabled` INTEGER NOT NULL, `stats_enabled` INTEGER NOT NULL, `pending_reactions` TEXT NOT NULL, `recent_reactions` TEXT NOT NULL, PRIMARY KEY(`rule_id`, `entity_name`))");
		// Each single-column index here is plain rather than UNIQUE, matching the false flag in
		// the corresponding IndexInfo of onValidateSchema.
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_anomaly_status_rule_id` ON `anomaly_status` (`rule_id`)");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_anomaly_status_entity_name` ON `anomaly_status` (`entity_name`)");
		// One summary row per stat_type; all nine columns are NOT NULL, so every insert must
		// supply each of them.
		ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `distribution_summaries` (`stat_type` INTEGER NOT NULL, `last_value` INTEGER NOT NULL, `update_timestamp` INTEGER NOT NULL, `value_count` INTEGER NOT NULL, `value_sum` INTEGER NOT NULL, `min_value` INTEGER NOT NULL, `min2_value` INTEGER NOT NULL, `max2_value` INTEGER NOT NULL, `max_value` INTEGER NOT NULL, PRIMARY KEY(`stat_type`))");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_distribution_summaries_stat_type` ON `distribution_summaries` (`stat_type`)");
		// Key-value table whose value column may be NULL, unlike its INTEGER key.
		ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `operational_state` (`key` INTEGER NOT NULL, `value` INTEGER, PRIMARY KEY(`key`))");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_operational_state_key` ON `operational_state` (`key`)");
		// The key spans four columns in the order entity_type, entity_name, timestamp,
		// resource_holder_id; PowerDataInsertAdapter inserts with INSERT OR REPLACE, so a row
		// matching all four replaces the stored one. data is the only nullable column.
		ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `power_data` (`entity_type` INTEGER NOT NULL, `entity_name` TEXT NOT NULL, `resource_holder_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`entity_type`, `entity_name`, `timestamp`, `resource_holder_id`))");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_power_data_entity_type` ON `power_data` (`entity_type`)");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_power_data_entity_name` ON `power_data` (`entity_name`)");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_power_data_resource_holder_id` ON `power_data` (`resource_holder_id`)");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_power_data_timestamp` ON `power_data` (`timestamp`)");
		// Keyed by (type, timestamp), so there is at most one row per event type and timestamp
		// value; signatures is required text.
		ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `rate_limited_events` (`type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `signatures` TEXT NOT NULL, PRIMARY KEY(`type`, `timestamp`))");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_rate_limited_events_type` ON `rate_limited_events` (`type`)");
		// id and name sit outside the key, so one entity at one timestamp has at most one holder
		// row.
		ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `resource_holder` (`entity_type` INTEGER NOT NULL, `entity_name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`entity_type`, `entity_name`, `timestamp`))");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_resource_holder_entity_type` ON `resource_holder` (`entity_type`)");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_resource_holder_entity_name` ON `resource_holder` (`entity_name`)");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_resource_holder_timestamp` ON `resource_holder` (`timestamp`)");
		// One evaluation record per (rule_id, entity_name), the same key shape as anomaly_status.
		ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS `rule_eval_state` (`rule_id` INTEGER NOT NULL, `entity_name` TEXT NOT NULL, `last_eval_timestamp` INTEGER NOT NULL, `last_eval_result` INTEGER NOT NULL, `last_boundary_timestamp` INTEGER NOT NULL, PRIMARY KEY(`rule_id`, `entity_name`))");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_rule_eval_state_rule_id` ON `rule_eval_state` (`rule_id`)");
		ResourceUtils.runStatement(connection, "CREATE INDEX IF NOT EXISTS `index_rule_eval_state_entity_name` ON `rule_eval_state` (`entity_name`)");
		// Bookkeeping table for the schema identity: the fixed id 42 with INSERT OR REPLACE keeps
		// it at a single row, and the stored hash must equal the first string passed to the
		// constructor.
		ResourceUtils.runStatement(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		ResourceUtils.runStatement(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee1f2d9fb0e5cc115a99ee51bdc6f58e')");
	}

	/**
	 * Drops the seven data tables in the same order they are created; dropping a table in SQLite
	 * also removes its indexes, and room_master_table is left in place.
	 */
	@Override
	public final void dropAllTables(Database connection) {
		ResourceUtils.runStatement(connection, "DROP TABLE IF EXISTS `anomaly_status`");
		ResourceUtils.runStatement(connection, "DROP TABLE IF EXISTS `distribution_summaries`");
		ResourceUtils.runStatement(connection, "DROP TABLE IF EXISTS `operational_state`");
		ResourceUtils.runStatement(connection, "DROP TABLE IF EXISTS `power_data`");
		ResourceUtils.runStatement(connection, "DROP TABLE IF EXISTS `rate_limited_events`");
		ResourceUtils.runStatement(connection, "DROP TABLE IF EXISTS `resource_holder`");
		ResourceUtils.runStatement(connection, "DROP TABLE IF EXISTS `rule_eval_state`");
	}

	/**
	 * Runs on each open and forwards the connection to the database's
	 * internalInitInvalidationTracker.
	 */
	@Override
	public final void onOpen(Database connection) {
		database.internalInitInvalidationTracker(connection);
	}

	/**
	 * Runs before migrations and passes the connection to DBUtil.dropFtsSyncTriggers.
	 */
	@Override
	public final void onPreMigrate(Database connection) {
		DBUtil.dropFtsSyncTriggers(connection);
	}

	/**
	 * No extra work after the tables are first created.
	 */
	@Override
	public final void onCreate(Database connection) {
	}

	/**
	 * No extra work after migrations complete.
	 */
	@Override
	public final void onPostMigrate(Database connection) {
	}

	/**
	 * Checks the seven tables in the order createAllTables builds them and returns a failed
	 * ValidationResult for the first mismatch only, so a database with several wrong tables
	 * reports just the earliest. The message text names the table and its entity class; when every
	 * table matches, the result is true with no message.
	 */
	@Override
	public final ValidationResult onValidateSchema(Database connection) {
		// Arguments after the column name are the SQL type, whether the column is NOT NULL, and
		// its 1-based place in the PRIMARY KEY list, with 0 for columns outside the key: rule_id
		// is 1 and entity_name is 2, as in PRIMARY KEY(`rule_id`, `entity_name`).
		Map anomalyStatusColumns = new HashMap(14);
		anomalyStatusColumns.put("rule_id", new ColumnInfo("rule_id", ("INTEGER"), true, 1, null, 1));
		anomalyStatusColumns.put("rule_name", new ColumnInfo("rule_name", ("TEXT"), true, 0, null, 1));
		anomalyStatusColumns.put("entity_type", new ColumnInfo("entity_type", ("INTEGER"), true, 0, null, 1));
		anomalyStatusColumns.put("entity_name", new ColumnInfo("entity_name", ("TEXT"), true, 2, null, 1));
		anomalyStatusColumns.put("data_window_length_ms", new ColumnInfo("data_window_length_ms", ("INTEGER"), true, 0, null, 1));
		anomalyStatusColumns.put("resource_holder_id", new ColumnInfo("resource_holder_id", ("INTEGER"), true, 0, null, 1));
		anomalyStatusColumns.put("detection_timestamp", new ColumnInfo("detection_timestamp", ("INTEGER"), true, 0, null, 1));
		// false here matches the two columns declared without NOT NULL in the CREATE TABLE.
		anomalyStatusColumns.put("estimated_start_time", new ColumnInfo("estimated_start_time", ("INTEGER"), false, 0, null, 1));
		anomalyStatusColumns.put("estimated_end_time", new ColumnInfo("estimated_end_time", ("INTEGER"), false, 0, null, 1));
		anomalyStatusColumns.put("anomaly_state", new ColumnInfo("anomaly_state", ("INTEGER"), true, 0, null, 1));
		anomalyStatusColumns.put("bugreport_enabled", new ColumnInfo("bugreport_enabled", ("INTEGER"), true, 0, null, 1));
		anomalyStatusColumns.put("stats_enabled", new ColumnInfo("stats_enabled", ("INTEGER"), true, 0, null, 1));
		anomalyStatusColumns.put("pending_reactions", new ColumnInfo("pending_reactions", ("TEXT"), true, 0, null, 1));
		anomalyStatusColumns.put("recent_reactions", new ColumnInfo("recent_reactions", ("TEXT"), true, 0, null, 1));
		// No table here declares foreign keys, so every expected foreign key set is empty.
		Set anomalyStatusForeignKeys = new HashSet(0);
		Set anomalyStatusIndices = new HashSet(2);
		// Index descriptions pair each column with ASC and mark the index non-unique, mirroring
		// the plain CREATE INDEX statements.
		anomalyStatusIndices.add(new IndexInfo("index_anomaly_status_rule_id", false, Arrays.asList(new String[]{"rule_id"}), Arrays.asList(new String[]{"ASC"})));
		anomalyStatusIndices.add(new IndexInfo("index_anomaly_status_entity_name", false, Arrays.asList(new String[]{"entity_name"}), Arrays.asList(new String[]{"ASC"})));
		TableInfo anomalyStatusExpected = new TableInfo("anomaly_status", anomalyStatusColumns, anomalyStatusForeignKeys, anomalyStatusIndices);
		// The existing description comes from the connection through CarAppSupport.readTableInfo
		// and is compared with the expected one by CarAppSupport.equalsTableInfo.
		TableInfo anomalyStatusExisting = CarAppSupport.readTableInfo(connection, "anomaly_status");
		if (!CarAppSupport.equalsTableInfo(anomalyStatusExpected, anomalyStatusExisting)) {
			// Existing is passed first and expected second; the trailing text names the table and
			// entity class and ends with "Expected:" and a newline.
			return new ValidationResult(false, Utils.formatSchemaMismatch(anomalyStatusExisting, anomalyStatusExpected, "anomaly_status(com.google.android.apps.turbo.poweranomalyservice.database.AnomalyStatusEntity).\n Expected:\n"), null);
		}
		Map summaryColumns = new HashMap(9);
		// stat_type alone forms the key, so it carries position 1 and the eight other columns
		// carry 0.
		summaryColumns.put("stat_type", new ColumnInfo("stat_type", ("INTEGER"), true, 1, null, 1));
		summaryColumns.put("last_value", new ColumnInfo("last_value", ("INTEGER"), true, 0, null, 1));
		summaryColumns.put("update_timestamp", new ColumnInfo("update_timestamp", ("INTEGER"), true, 0, null, 1));
		summaryColumns.put("value_count", new ColumnInfo("value_count", ("INTEGER"), true, 0, null, 1));
		summaryColumns.put("value_sum", new ColumnInfo("value_sum", ("INTEGER"), true, 0, null, 1));
		summaryColumns.put("min_value", new ColumnInfo("min_value", ("INTEGER"), true, 0, null, 1));
		summaryColumns.put("min2_value", new ColumnInfo("min2_value", ("INTEGER"), true, 0, null, 1));
		summaryColumns.put("max2_value", new ColumnInfo("max2_value", ("INTEGER"), true, 0, null, 1));
		summaryColumns.put("max_value", new ColumnInfo("max_value", ("INTEGER"), true, 0, null, 1));
		Set summaryForeignKeys = new HashSet(0);
		Set summaryIndices = new HashSet(1);
		summaryIndices.add(new IndexInfo("index_distribution_summaries_stat_type", false, Arrays.asList(new String[]{"stat_type"}), Arrays.asList(new String[]{"ASC"})));
		TableInfo summaryExpected = new TableInfo("distribution_summaries", summaryColumns, summaryForeignKeys, summaryIndices);
		TableInfo summaryExisting = CarAppSupport.readTableInfo(connection, "distribution_summaries");
		if (!CarAppSupport.equalsTableInfo(summaryExpected, summaryExisting)) {
			return new ValidationResult(false, Utils.formatSchemaMismatch(summaryExisting, summaryExpected, "distribution_summaries(com.google.android.apps.turbo.poweranomalyservice.database.DistributionSummary).\n Expected:\n"), null);
		}
		Map stateColumns = new HashMap(2);
		// key is the sole primary key column; value is nullable, matching its CREATE TABLE
		// declaration.
		stateColumns.put("key", new ColumnInfo("key", ("INTEGER"), true, 1, null, 1));
		stateColumns.put("value", new ColumnInfo("value", ("INTEGER"), false, 0, null, 1));
		Set stateForeignKeys = new HashSet(0);
		Set stateIndices = new HashSet(1);
		stateIndices.add(new IndexInfo("index_operational_state_key", false, Arrays.asList(new String[]{"key"}), Arrays.asList(new String[]{"ASC"})));
		TableInfo stateExpected = new TableInfo("operational_state", stateColumns, stateForeignKeys, stateIndices);
		TableInfo stateExisting = CarAppSupport.readTableInfo(connection, "operational_state");
		if (!CarAppSupport.equalsTableInfo(stateExpected, stateExisting)) {
			return new ValidationResult(false, Utils.formatSchemaMismatch(stateExisting, stateExpected, "operational_state(com.google.android.apps.turbo.poweranomalyservice.database.OperationalState).\n Expected:\n"), null);
		}
		Map powerDataColumns = new HashMap(5);
		// Key positions follow PRIMARY KEY(entity_type, entity_name, timestamp,
		// resource_holder_id), giving 1, 2, 3 and 4, even though resource_holder_id is put into
		// the map before timestamp.
		powerDataColumns.put("entity_type", new ColumnInfo("entity_type", ("INTEGER"), true, 1, null, 1));
		powerDataColumns.put("entity_name", new ColumnInfo("entity_name", ("TEXT"), true, 2, null, 1));
		powerDataColumns.put("resource_holder_id", new ColumnInfo("resource_holder_id", ("INTEGER"), true, 4, null, 1));
		powerDataColumns.put("timestamp", new ColumnInfo("timestamp", ("INTEGER"), true, 3, null, 1));
		powerDataColumns.put("data", new ColumnInfo("data", ("TEXT"), false, 0, null, 1));
		Set powerDataForeignKeys = new HashSet(0);
		Set powerDataIndices = new HashSet(4);
		powerDataIndices.add(new IndexInfo("index_power_data_entity_type", false, Arrays.asList(new String[]{"entity_type"}), Arrays.asList(new String[]{"ASC"})));
		powerDataIndices.add(new IndexInfo("index_power_data_entity_name", false, Arrays.asList(new String[]{"entity_name"}), Arrays.asList(new String[]{"ASC"})));
		powerDataIndices.add(new IndexInfo("index_power_data_resource_holder_id", false, Arrays.asList(new String[]{"resource_holder_id"}), Arrays.asList(new String[]{"ASC"})));
		powerDataIndices.add(new IndexInfo("index_power_data_timestamp", false, Arrays.asList(new String[]{"timestamp"}), Arrays.asList(new String[]{"ASC"})));
		TableInfo powerDataExpected = new TableInfo("power_data", powerDataColumns, powerDataForeignKeys, powerDataIndices);
		TableInfo powerDataExisting = CarAppSupport.readTableInfo(connection, "power_data");
		if (!CarAppSupport.equalsTableInfo(powerDataExpected, powerDataExisting)) {
			return new ValidationResult(false, Utils.formatSchemaMismatch(powerDataExisting, powerDataExpected, "power_data(com.google.android.apps.turbo.poweranomalyservice.database.PowerDataEntity).\n Expected:\n"), null);
		}
		Map eventColumns = new HashMap(3);
		// type and timestamp take key positions 1 and 2.
		eventColumns.put("type", new ColumnInfo("type", ("INTEGER"), true, 1, null, 1));
		eventColumns.put("timestamp", new ColumnInfo("timestamp", ("INTEGER"), true, 2, null, 1));
		eventColumns.put("signatures", new ColumnInfo("signatures", ("TEXT"), true, 0, null, 1));
		Set eventForeignKeys = new HashSet(0);
		Set eventIndices = new HashSet(1);
		eventIndices.add(new IndexInfo("index_rate_limited_events_type", false, Arrays.asList(new String[]{"type"}), Arrays.asList(new String[]{"ASC"})));
		TableInfo eventExpected = new TableInfo("rate_limited_events", eventColumns, eventForeignKeys, eventIndices);
		TableInfo eventExisting = CarAppSupport.readTableInfo(connection, "rate_limited_events");
		if (!CarAppSupport.equalsTableInfo(eventExpected, eventExisting)) {
			return new ValidationResult(false, Utils.formatSchemaMismatch(eventExisting, eventExpected, "rate_limited_events(com.google.android.apps.turbo.poweranomalyservice.database.RateLimitedEvent).\n Expected:\n"), null);
		}
		Map holderColumns = new HashMap(5);
		// Positions 1 to 3 follow PRIMARY KEY(entity_type, entity_name, timestamp); id and name
		// are outside the key.
		holderColumns.put("entity_type", new ColumnInfo("entity_type", ("INTEGER"), true, 1, null, 1));
		holderColumns.put("entity_name", new ColumnInfo("entity_name", ("TEXT"), true, 2, null, 1));
		holderColumns.put("timestamp", new ColumnInfo("timestamp", ("INTEGER"), true, 3, null, 1));
		holderColumns.put("id", new ColumnInfo("id", ("INTEGER"), true, 0, null, 1));
		holderColumns.put("name", new ColumnInfo("name", ("TEXT"), true, 0, null, 1));
		Set holderForeignKeys = new HashSet(0);
		Set holderIndices = new HashSet(3);
		holderIndices.add(new IndexInfo("index_resource_holder_entity_type", false, Arrays.asList(new String[]{"entity_type"}), Arrays.asList(new String[]{"ASC"})));
		holderIndices.add(new IndexInfo("index_resource_holder_entity_name", false, Arrays.asList(new String[]{"entity_name"}), Arrays.asList(new String[]{"ASC"})));
		holderIndices.add(new IndexInfo("index_resource_holder_timestamp", false, Arrays.asList(new String[]{"timestamp"}), Arrays.asList(new String[]{"ASC"})));
		TableInfo holderExpected = new TableInfo("resource_holder", holderColumns, holderForeignKeys, holderIndices);
		TableInfo holderExisting = CarAppSupport.readTableInfo(connection, "resource_holder");
		if (!CarAppSupport.equalsTableInfo(holderExpected, holderExisting)) {
			return new ValidationResult(false, Utils.formatSchemaMismatch(holderExisting, holderExpected, "resource_holder(com.google.android.apps.turbo.poweranomalyservice.database.ResourceHolderEntity).\n Expected:\n"), null);
		}
		Map evalColumns = new HashMap(5);
		// Same key shape as anomaly_status: rule_id at 1, entity_name at 2.
		evalColumns.put("rule_id", new ColumnInfo("rule_id", ("INTEGER"), true, 1, null, 1));
		evalColumns.put("entity_name", new ColumnInfo("entity_name", ("TEXT"), true, 2, null, 1));
		evalColumns.put("last_eval_timestamp", new ColumnInfo("last_eval_timestamp", ("INTEGER"), true, 0, null, 1));
		evalColumns.put("last_eval_result", new ColumnInfo("last_eval_result", ("INTEGER"), true, 0, null, 1));
		evalColumns.put("last_boundary_timestamp", new ColumnInfo("last_boundary_timestamp", ("INTEGER"), true, 0, null, 1));
		Set evalForeignKeys = new HashSet(0);
		Set evalIndices = new HashSet(2);
		evalIndices.add(new IndexInfo("index_rule_eval_state_rule_id", false, Arrays.asList(new String[]{"rule_id"}), Arrays.asList(new String[]{"ASC"})));
		evalIndices.add(new IndexInfo("index_rule_eval_state_entity_name", false, Arrays.asList(new String[]{"entity_name"}), Arrays.asList(new String[]{"ASC"})));
		TableInfo evalExpected = new TableInfo("rule_eval_state", evalColumns, evalForeignKeys, evalIndices);
		TableInfo evalExisting = CarAppSupport.readTableInfo(connection, "rule_eval_state");
		if (!CarAppSupport.equalsTableInfo(evalExpected, evalExisting)) {
			return new ValidationResult(false, Utils.formatSchemaMismatch(evalExisting, evalExpected, "rule_eval_state(com.google.android.apps.turbo.poweranomalyservice.database.RuleEvaluationState).\n Expected:\n"), null);
		}
		// Reached only when all seven tables matched their expected descriptions.
		return new ValidationResult(true, null, null);
	}
}
