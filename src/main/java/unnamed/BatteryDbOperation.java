/*
 * Packs many small database and mapping operations into one Function1, picking its behavior from
 * an integer id fixed at construction. Most ids take a Database, run one SQL statement, turn the
 * rows into entities, lists or a scalar, and close the statement in a finally block, so it is
 * released even when reading a row throws. A few ids do no SQL: one maps a feature entry to a
 * renamed pair, one returns its argument, one tests it for null, and the default checks for a
 * String. The only state is the id, so a single instance can be reused for any number of calls.
 */
package unnamed;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class BatteryDbOperation implements Function1 {
    /**
     * Chooses the switch branch in invoke for every call. It never changes after construction.
     */
    private final int operationId;

    /**
     * Ids 0 to 19 pick a case. Any other id falls to the default case, which expects a String
     * argument.
     * Cases 16 and 17, which nothing builds, are moved to BatteryDbOperationRest, so those ids fall
     * to the default case too.
     */
    public BatteryDbOperation(int i) {
        this.operationId = i;
    }

    /**
     * The argument's type must match what the chosen case casts to (Database, Map.Entry or
     * String). Any other type throws ClassCastException before any query runs.
     */
    @Override
    public final Object invoke(Object dbParam) {
        Object result = null;
        switch (this.operationId) {
            case 0:
                Database db = (Database) dbParam;
                SqlStatement statement = db.query("SELECT COUNT(*) FROM relaxation_data");
                try {
                    // COUNT(*) always yields one row, so the 0 fallback applies only if step
                    // reports no row. The long count is narrowed to int and returned boxed.
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            case 1:
                Database db2 = (Database) dbParam;
                // If several sessions share the earliest start_timestamp, all of them are deleted.
                // On an empty table the subquery is NULL and no row matches.
                String sql = "DELETE FROM charge_sessions WHERE start_timestamp = (SELECT MIN(start_timestamp) FROM charge_sessions)";
                SqlStatement sqlStatementComp = db2.query(sql);
                try {
                    // For a DELETE, one step runs the whole statement. The case returns null
                    // because there is no result.
                    sqlStatementComp.step();
                    return null;
                } finally {
                    sqlStatementComp.close();
                }
            case 2:
                Database db3 = (Database) dbParam;
                String sql2 = "SELECT MAX(timestamp) FROM relaxation_data";
                SqlStatement sqlStatementComp2 = db3.query(sql2);
                try {
                    // Returns a boxed Long, the newest relaxation_data timestamp. It falls back to
                    // 0L only when step yields no row.
                    return sqlStatementComp2.step() ? sqlStatementComp2.getLong(0) : 0L;
                } finally {
                    sqlStatementComp2.close();
                }
            case 3:
                Map.Entry<String, ? extends Object> featureEntry = (Map.Entry) dbParam;
                // Throws NullPointerException on a null entry before any field is read.
                featureEntry.getClass();

                String featureName = (String) featureEntry.getKey();
                Object[] featureData = (Object[]) featureEntry.getValue();

                String LOG_TAG = ServingFeatureNames.AIRPLANE_MODE_STATE;
                Map<String, String> FEATURE_NAME_MAP = ServingFeatureNames.FEATURE_NAME_MAP;
                // A feature name missing from FEATURE_NAME_MAP gives null for the whole entry. A
                // mapped name is paired with the untouched Object[] data.
                String mappedName = (String) FEATURE_NAME_MAP.get(featureName);
                if (mappedName != null) {
                    return new Pair(mappedName, featureData);
                }
                return null;
            case 4:
                Database db4 = (Database) dbParam;
                // Clears every row in anomaly_status with no condition.
                String sqlDeleteStatus = "DELETE FROM anomaly_status";
                SqlStatement statementComp = db4.query(sqlDeleteStatus);
                try {
                    statementComp.step();
                    return null;
                } finally {
                    statementComp.close();
                }
            case 5:
                Database db5 = (Database) dbParam;
                String sqlSelectAnomalies = "SELECT * FROM anomaly_status";
                SqlStatement queryStatement = db5.query(sqlSelectAnomalies);
                try {
                    // Column positions are looked up by name once, before the loop, so the row
                    // reads below do not depend on the column order that SELECT * returns.
                    int idxRuleId = ChangeCounter.getColumnIndex(queryStatement, "rule_id");
                    int idxRuleName = ChangeCounter.getColumnIndex(queryStatement, "rule_name");
                    int idxEntityType = ChangeCounter.getColumnIndex(queryStatement, "entity_type");
                    int idxEntityName = ChangeCounter.getColumnIndex(queryStatement, "entity_name");
                    int idxWindowLength = ChangeCounter.getColumnIndex(queryStatement, "data_window_length_ms");
                    int idxResourceHolder = ChangeCounter.getColumnIndex(queryStatement, "resource_holder_id");
                    int idxDetectionTime = ChangeCounter.getColumnIndex(queryStatement, "detection_timestamp");
                    int idxEstStart = ChangeCounter.getColumnIndex(queryStatement, "estimated_start_time");
                    int idxEstEnd = ChangeCounter.getColumnIndex(queryStatement, "estimated_end_time");
                    int idxState = ChangeCounter.getColumnIndex(queryStatement, "anomaly_state");
                    int idxBugreport = ChangeCounter.getColumnIndex(queryStatement, "bugreport_enabled");
                    int idxStats = ChangeCounter.getColumnIndex(queryStatement, "stats_enabled");
                    int idxPending = ChangeCounter.getColumnIndex(queryStatement, "pending_reactions");
                    int idxRecent = ChangeCounter.getColumnIndex(queryStatement, "recent_reactions");
                    ArrayList<Object> anomalyList = new ArrayList<>();
                    // Each row becomes one AnomalyStatusEntity in table order. An empty table
                    // returns an empty list, not null.
                    while (queryStatement.step()) {
                        int ruleId = (int) queryStatement.getLong(idxRuleId);
                        // Text columns that may be NULL are checked with isNull first, so a NULL
                        // stays null instead of being read as a string.
                        String ruleName = queryStatement.isNull(idxRuleName) ? null : queryStatement.getString(idxRuleName);
                        PowerEntityType entityType = PowerEntityType.fromValue((int) queryStatement.getLong(idxEntityType));
                        String entityName = queryStatement.isNull(idxEntityName) ? null : queryStatement.getString(idxEntityName);
                        long windowLength = queryStatement.getLong(idxWindowLength);
                        int ruleHolderId = (int) queryStatement.getLong(idxResourceHolder);
                        Instant detectionTime = Instant.ofEpochMilli(queryStatement.getLong(idxDetectionTime));
                        // Estimated start and end are kept as nullable Long values, then turned
                        // into optional Instants by ColumnTypeConverter.
                        Long estStartLong = queryStatement.isNull(idxEstStart) ? null : queryStatement.getLong(idxEstStart);
                        Long estEndLong = queryStatement.isNull(idxEstEnd) ? null : queryStatement.getLong(idxEstEnd);
                        IssueStatus status = IssueStatus.fromValue((int) queryStatement.getLong(idxState));
                        // Flags are stored as integers, and any non-zero value reads as true.
                        boolean bugreport = (int) queryStatement.getLong(idxBugreport) != 0;
                        boolean stats = (int) queryStatement.getLong(idxStats) != 0;

                        // Reaction columns hold text that parseColumns decodes. A NULL column is
                        // passed to it as null.
                        String pendingReactionsStr = queryStatement.isNull(idxPending) ? null : queryStatement.getString(idxPending);

                        String recentReactionsStr = queryStatement.isNull(idxRecent) ? null : queryStatement.getString(idxRecent);

                        AnomalyStatusEntity entity = AnomalyStatusEntity.create(
                            ruleId, ruleName, entityType, entityName, windowLength, ruleHolderId,
                            detectionTime, ColumnTypeConverter.toOptionalInstant(estStartLong),
                            ColumnTypeConverter.toOptionalInstant(estEndLong), status,
                            bugreport, stats, ColumnTypeConverter.parseColumns(pendingReactionsStr),
                            ColumnTypeConverter.parseColumns(recentReactionsStr));
                        anomalyList.add(entity);
                    }
                    List<Object> result2 = anomalyList;
                    return result2;
                } finally {
                    queryStatement.close();
                }
            case 6:
                Database db6 = (Database) dbParam;
                // ORDER BY stat_type groups the returned summaries by type. Without it, the row
                // order would be whatever SQLite produces.
                String sqlSelectStats = "SELECT * FROM distribution_summaries ORDER BY stat_type";
                SqlStatement statStmt = db6.query(sqlSelectStats);
                try {
                    int idxStatType = ChangeCounter.getColumnIndex(statStmt, "stat_type");
                    int idxLastValue = ChangeCounter.getColumnIndex(statStmt, "last_value");
                    int idxUpdateTime = ChangeCounter.getColumnIndex(statStmt, "update_timestamp");
                    int idxCount = ChangeCounter.getColumnIndex(statStmt, "value_count");
                    int idxSum = ChangeCounter.getColumnIndex(statStmt, "value_sum");
                    int idxMin = ChangeCounter.getColumnIndex(statStmt, "min_value");
                    int idxMin2 = ChangeCounter.getColumnIndex(statStmt, "min2_value");
                    int idxMax2 = ChangeCounter.getColumnIndex(statStmt, "max2_value");
                    int idxMax = ChangeCounter.getColumnIndex(statStmt, "max_value");
                    ArrayList<Object> summaryList = new ArrayList<>();
                    while (statStmt.step()) {
                        StatType type = StatType.fromValue((int) statStmt.getLong(idxStatType));
                        long lastValue = statStmt.getLong(idxLastValue);
                        Instant updateTime = Instant.ofEpochMilli(statStmt.getLong(idxUpdateTime));
                        long count = statStmt.getLong(idxCount);
                        long sum = statStmt.getLong(idxSum);
                        long min = statStmt.getLong(idxMin);
                        long min2 = statStmt.getLong(idxMin2);
                        long max2 = statStmt.getLong(idxMax2);
                        long max = statStmt.getLong(idxMax);
                        // The nine values are passed in column order to the StatSummary
                        // constructor. Swapping any of the min, min2, max2 or max arguments would
                        // mislabel a statistic.
                        summaryList.add(new StatSummary(type, lastValue, updateTime, count, sum, min, min2, max2, max));
                    }
                    List<Object> result3 = summaryList;
                    return result3;
                } finally {
                    statStmt.close();
                }
            case 7:
                Database db7 = (Database) dbParam;
                // Clears every row of distribution_summaries. Like cases 4 and 7 to 10, it returns
                // null.
                String sqlDeleteSummaries = "DELETE FROM distribution_summaries";
                SqlStatement deleteStmt = db7.query(sqlDeleteSummaries);
                try {
                    deleteStmt.step();
                    return null;
                } finally {
                    deleteStmt.close();
                }
            case 8:
                Database db8 = (Database) dbParam;
                String sqlDeletePower = "DELETE FROM power_data";
                SqlStatement powerDeleteStmt = db8.query(sqlDeletePower);
                try {
                    powerDeleteStmt.step();
                    return null;
                } finally {
                    powerDeleteStmt.close();
                }
            case 9:
                Database db9 = (Database) dbParam;
                String sqlDeleteHolders = "DELETE FROM resource_holder";
                SqlStatement holderDeleteStmt = db9.query(sqlDeleteHolders);
                try {
                    holderDeleteStmt.step();
                    return null;
                } finally {
                    holderDeleteStmt.close();
                }
            case 10:
                Database db10 = (Database) dbParam;
                String sqlDeleteEvalState = "DELETE FROM rule_eval_state";
                SqlStatement evalDeleteStmt = db10.query(sqlDeleteEvalState);
                try {
                    evalDeleteStmt.step();
                    return null;
                } finally {
                    evalDeleteStmt.close();
                }
            case 11:
                Database db11 = (Database) dbParam;
                // Latest row where the charging state changed
                String sqlLastChargeReset = "\n      SELECT * FROM (\n        SELECT *,\n          (\n            LAG(is_charging) OVER win1 <> is_charging OR\n            LAG(is_charging) OVER win1 is null\n          ) as is_changed\n        FROM power_brain_entity\n        WINDOW win1 AS (ORDER BY timestamp_millis ROWS BETWEEN 1 PRECEDING AND CURRENT ROW)\n      ) WHERE is_changed = True ORDER BY timestamp_millis DESC LIMIT 1\n    ";
                SqlStatement chargeResetStmt = db11.query(sqlLastChargeReset);
                try {
                    int idxPrimaryKey = ChangeCounter.getColumnIndex(chargeResetStmt, "_id");
                    int idxTimestamp = ChangeCounter.getColumnIndex(chargeResetStmt, "timestamp_millis");
                    int idxActivationReason = ChangeCounter.getColumnIndex(chargeResetStmt, "activation_reason");
                    int idxActive = ChangeCounter.getColumnIndex(chargeResetStmt, "active");
                    int idxIsCharging = ChangeCounter.getColumnIndex(chargeResetStmt, "is_charging");
                    int idxBatteryLevel = ChangeCounter.getColumnIndex(chargeResetStmt, "battery_level");
                    int idxBatterySaverState = ChangeCounter.getColumnIndex(chargeResetStmt, "battery_saver_state");
                    int idxExtremeSaverOn = ChangeCounter.getColumnIndex(chargeResetStmt, "is_extreme_battery_saver_on");
                    int idxRemainingCapacity = ChangeCounter.getColumnIndex(chargeResetStmt, "remaining_capacity_mah");
                    PowerBrainEntity powerBrainEntity = null;
                    // LIMIT 1 allows at most one row. An empty power_brain_entity table leaves the
                    // result null.
                    if (chargeResetStmt.step()) {
                        // _id may be NULL, so it is boxed as a Long. All the other columns are
                        // read as non-null numbers.
                        Long pk = chargeResetStmt.isNull(idxPrimaryKey) ? null : Long.valueOf(chargeResetStmt.getLong(idxPrimaryKey));
                        long timestamp = chargeResetStmt.getLong(idxTimestamp);
                        int activationReason = (int) chargeResetStmt.getLong(idxActivationReason);
                        int active = (int) chargeResetStmt.getLong(idxActive);
                        int isCharging = (int) chargeResetStmt.getLong(idxIsCharging);
                        int batteryLevel = (int) chargeResetStmt.getLong(idxBatteryLevel);
                        int batterySaverState = (int) chargeResetStmt.getLong(idxBatterySaverState);
                        int extremeSaverOn = (int) chargeResetStmt.getLong(idxExtremeSaverOn);
                        long remainingCapacity = chargeResetStmt.getLong(idxRemainingCapacity);
                        powerBrainEntity = new PowerBrainEntity(pk, timestamp, activationReason, active, isCharging, batteryLevel, batterySaverState, extremeSaverOn, remainingCapacity);
                    }
                    PowerBrainEntity resultEntity = powerBrainEntity;
                    return resultEntity;
                } finally {
                    chargeResetStmt.close();
                }
            case 12:
                Database db12 = (Database) dbParam;
                String sqlSelectAppUsage = "SELECT * FROM app_usage_stats_cache";
                SqlStatement appUsageStmt = db12.query(sqlSelectAppUsage);
                try {
                    int idxPackageName = ChangeCounter.getColumnIndex(appUsageStmt, "packageName");
                    int idxLaunchTimestamps = ChangeCounter.getColumnIndex(appUsageStmt, "launchTimestamps");
                    int idxRecordStart = ChangeCounter.getColumnIndex(appUsageStmt, "cacheRecordStartTimeMillis");
                    int idxRecordEnd = ChangeCounter.getColumnIndex(appUsageStmt, "cacheRecordEndTimeMillis");
                    int idxLastUpdated = ChangeCounter.getColumnIndex(appUsageStmt, "lastUpdatedMillis");
                    ArrayList<Object> usageList = new ArrayList<>();
                    while (appUsageStmt.step()) {
                        String packageName = appUsageStmt.isNull(idxPackageName) ? null : appUsageStmt.getString(idxPackageName);
                        // Launch timestamps are stored as a blob that AppUsageUtil.bytesToLongList
                        // decodes into a list of longs. A NULL blob is passed to it as null.
                        byte[] timestampBytes = appUsageStmt.isNull(idxLaunchTimestamps) ? null : appUsageStmt.getBlob(idxLaunchTimestamps);
                        ImmutableList launchTimestamps = AppUsageUtil.bytesToLongList(timestampBytes);
                        long recordStart = appUsageStmt.getLong(idxRecordStart);
                        long recordEnd = appUsageStmt.getLong(idxRecordEnd);
                        long lastUpdated = appUsageStmt.getLong(idxLastUpdated);
                        AppUsageStatsEntity usageEntity = new AppUsageStatsEntity(packageName, launchTimestamps, recordStart, recordEnd, lastUpdated);
                        usageList.add(usageEntity);
                    }
                    List<Object> result12 = usageList;
                    return result12;
                } finally {
                    appUsageStmt.close();
                }
            case 13:
                Database db13 = (Database) dbParam;
                String sqlMaxAppUsageEnd = "SELECT MAX(cacheRecordEndTimeMillis) FROM app_usage_stats_cache";
                SqlStatement maxStmt = db13.query(sqlMaxAppUsageEnd);
                try {
                    // Gives the latest cache end time as a boxed Long, or 0L when step yields no
                    // row. Case 14 does the same with MIN of the start time.
                    return maxStmt.step() ? Long.valueOf(maxStmt.getLong(0)) : 0L;
                } finally {
                    maxStmt.close();
                }
            case 14:
                Database db14 = (Database) dbParam;
                String sqlMinAppUsageStart = "SELECT MIN(cacheRecordStartTimeMillis) FROM app_usage_stats_cache";
                SqlStatement minStmt = db14.query(sqlMinAppUsageStart);
                try {
                    return minStmt.step() ? Long.valueOf(minStmt.getLong(0)) : 0L;
                } finally {
                    minStmt.close();
                }
            case 15:
                Database db15 = (Database) dbParam;
                // Empties the whole app usage cache.
                String sqlDeleteAppUsage = "DELETE FROM app_usage_stats_cache";
                SqlStatement deleteAppUsageStmt = db15.query(sqlDeleteAppUsage);
                try {
                    deleteAppUsageStmt.step();
                    return null;
                } finally {
                    deleteAppUsageStmt.close();
                }
            case 18:
                // Returns the argument unchanged, including null.
                result = dbParam;
                return result;
            case 19:
                // Returns a boxed Boolean: true only for a null argument.
                result = dbParam == null;
                return result;
            default:
                String str = (String) dbParam;
                // A null argument throws NullPointerException here, and a non-String argument has
                // already thrown ClassCastException on the cast above.
                str.getClass();
                result = (String) str;
                return result;
        }
    }
}
