/*
 * Runs one database step chosen by kind against the given database object. Some kinds pass data to
 * an insert adapter of a DAO-like object. Others run a query over charge_sessions or
 * anomaly_status, or a query the caller supplies, and turn each row into a ChargeSession,
 * AnomalyStatus or RecordTypePair list. The fields holder and payload carry the step's two inputs,
 * and which of them is the DAO and which is the data changes from kind to kind. An instance must
 * therefore be built with the pair in the order its kind expects. Every query kind closes its
 * statement in a finally block, on success or throw.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;
import java.util.OptionalInt;

// Unreached part of the R8-merged class DatabaseTask: kinds 1, 4 to 7, 11, 16 to 19 and the default of invoke,
// which no code in the build makes and which need missing classes, moved here verbatim (in a nested
// class of the bag's name, so that they still parse). This file stays out of the build.
final class DatabaseTaskRest {
  static final class DatabaseTask {
    /**
     * The return value depends on kind: null for the insert adapter kinds 1, 11, 17, 18 and 19,
     * the adapter's insertAndReturnId result for kinds 4 to 6, and a list of rows for the query
     * kinds 7, 16 and the default.
     */
    public final Object invoke(Object database) {
        switch (kind) {
            // Here holder is the DAO and payload the entities, passed on as an Iterable so that
            // all of them go through insertAll in one call; kind 17 uses the same order.
            case 1: {
                alb db = (alb) database;
                Object values = payload;
                StandbyBucketActionDaoImpl self = (StandbyBucketActionDaoImpl) holder;
                self.insertionAdapter.insertAll(db, (Iterable) values);
                return null;
            }
            // In kinds 4, 5, 6, 11, 18 and 19 the roles are swapped: payload is the DAO or pair
            // that owns the adapter and holder is the value inserted.
            case 4: {
                alb db = (alb) database;
                Object values = holder;
                AirplaneEventDaoImpl self = (AirplaneEventDaoImpl) payload;
                return self.insertAdapter.insertAndReturnId(db, values);
            }
            case 5: {
                alb db = (alb) database;
                Object values = holder;
                RowIdInsertDao self = (RowIdInsertDao) payload;
                return self.insertAdapter.insertAndReturnId(db, values);
            }
            case 6: {
                alb db = (alb) database;
                Object values = holder;
                KeyedInsertDao self = (KeyedInsertDao) payload;
                return self.insertAdapter.insertAndReturnId(db, values);
            }
            // Reads completed sessions that started below 100 percent, began at or after a given
            // instant and lasted at least a given duration.
            case 7: {
                akj statement = ((alb) database).a(
                        "SELECT * FROM charge_sessions WHERE completed = true   AND battery_level_start < 100   AND start_timestamp >= ?   AND charge_duration >= ?");
                Object durationFilter = payload;
                Object afterTime = holder;
                try {
                    // The first placeholder takes the instant in epoch milliseconds, so an Instant
                    // of one second past the epoch binds as 1000.
                    statement.h(1, ((Instant) afterTime).toEpochMilli());
                    // The duration filter arrives as an Optional; an empty one comes back as null
                    // and takes a separate branch instead of binding a number.
                    Long minDuration = TableInfoReader.fromOptional((Optional) durationFilter);
                    if (minDuration == null) {
                        statement.i(2);
                    } else {
                        statement.h(2, minDuration);
                    }
                    int timestampIdx = xo.i(statement, "start_timestamp");
                    int completedIdx = xo.i(statement, "completed");
                    int startLevelIdx = xo.i(statement, "battery_level_start");
                    int endLevelIdx = xo.i(statement, "battery_level_end");
                    int durationIdx = xo.i(statement, "charge_duration");
                    int adapterTypeIdx = xo.i(statement, "adapter_type");
                    int adapterCurrentIdx = xo.i(statement, "adapter_max_current_ua");
                    int adapterVoltageIdx = xo.i(statement, "adapter_max_voltage_uv");
                    int predictionIdx = xo.i(statement, "prediction_attempted");
                    int predictionDurIdx = xo.i(statement, "prediction_duration");
                    int csiFlagIdx = xo.i(statement, "csi_flags");
                    int effectiveTimeIdx = xo.i(statement, "effective_charging_time");
                    int minTempIdx = xo.i(statement, "battery_min_temperature");
                    int maxTempIdx = xo.i(statement, "battery_max_temperature");
                    List<ChargeSession> result = new ArrayList<>();
                    // Each row becomes one ChargeSession. Nullable columns are checked before
                    // reading and pass through TableInfoReader into Optional or OptionalInt, so a
                    // null end level yields an empty OptionalInt instead of 0.
                    while (statement.m()) {
                        Instant timestamp = Instant.ofEpochMilli(statement.c(timestampIdx));
                        // Flag columns are stored as integers and read as true for any nonzero
                        // value, so 1 gives true and 0 gives false.
                        boolean completed = ((int) statement.c(completedIdx)) != 0;
                        int startLevel = (int) statement.c(startLevelIdx);
                        Integer endLevelVal = statement.l(endLevelIdx) ? null : (int) statement.c(endLevelIdx);
                        OptionalInt endLevel = TableInfoReader.toOptionalInt(endLevelVal);
                        Long durationVal = statement.l(durationIdx) ? null : statement.c(durationIdx);
                        Optional duration = TableInfoReader.toOptional(durationVal);
                        int adapterType = (int) statement.c(adapterTypeIdx);
                        int adapterCurrent = (int) statement.c(adapterCurrentIdx);
                        int adapterVoltage = (int) statement.c(adapterVoltageIdx);
                        boolean predictionAttempted = ((int) statement.c(predictionIdx)) != 0;
                        Long predictionDurVal = statement.l(predictionDurIdx) ? null : statement.c(predictionDurIdx);
                        Optional predictionDuration = TableInfoReader.toOptional(predictionDurVal);
                        Integer csiFlagVal = statement.l(csiFlagIdx) ? null : (int) statement.c(csiFlagIdx);
                        OptionalInt csiFlags = TableInfoReader.toOptionalInt(csiFlagVal);
                        Integer effectiveTimeVal = statement.l(effectiveTimeIdx) ? null : (int) statement.c(effectiveTimeIdx);
                        OptionalInt effectiveTime = TableInfoReader.toOptionalInt(effectiveTimeVal);
                        Integer minTempVal = statement.l(minTempIdx) ? null : (int) statement.c(minTempIdx);
                        OptionalInt minTemp = TableInfoReader.toOptionalInt(minTempVal);
                        Integer maxTempVal = statement.l(maxTempIdx) ? null : (int) statement.c(maxTempIdx);
                        OptionalInt maxTemp = TableInfoReader.toOptionalInt(maxTempVal);
                        result.add(new ChargeSession(timestamp, completed, startLevel, endLevel, duration, adapterType, adapterCurrent, adapterVoltage, predictionAttempted, predictionDuration, csiFlags, effectiveTime, minTemp, maxTemp));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                alb db = (alb) database;
                Object values = holder;
                ServiceRegistry self = (ServiceRegistry) payload;
                EntityInsertAdapter adapter = (EntityInsertAdapter) self.insertAdapter;
                adapter.insert(db, values);
                return null;
            }
            // Reads anomaly statuses of one entity whose pending_reactions text contains the given
            // reaction string.
            case 16: {
                // The LIKE pattern wraps the bound string in percent signs, so it matches anywhere
                // inside the stored text: binding X matches a stored value of A,X,B as well as one
                // that is just X.
                akj statement = ((alb) database).a(
                        "SELECT * FROM anomaly_status WHERE entity_name = ? AND pending_reactions LIKE '%' || ? || '%' ");
                Object reactionString = payload;
                Object entityName = holder;
                try {
                    // Entity name goes to the first placeholder and the reaction string to the
                    // second, matching their order in the SQL.
                    statement.j(1, (String) entityName);
                    statement.j(2, (String) reactionString);
                    int ruleIdIdx = xo.i(statement, "rule_id");
                    int ruleNameIdx = xo.i(statement, "rule_name");
                    int entityTypeIdx = xo.i(statement, "entity_type");
                    int entityNameIdx = xo.i(statement, "entity_name");
                    int windowLengthIdx = xo.i(statement, "data_window_length_ms");
                    int resourceHolderIdx = xo.i(statement, "resource_holder_id");
                    int detectionTimeIdx = xo.i(statement, "detection_timestamp");
                    int estStartTimeIdx = xo.i(statement, "estimated_start_time");
                    int estEndTimeIdx = xo.i(statement, "estimated_end_time");
                    int anomalyStateIdx = xo.i(statement, "anomaly_state");
                    int bugreportEnabledIdx = xo.i(statement, "bugreport_enabled");
                    int statsEnabledIdx = xo.i(statement, "stats_enabled");
                    int pendingReactionsIdx = xo.i(statement, "pending_reactions");
                    int recentReactionsIdx = xo.i(statement, "recent_reactions");
                    List result = new ArrayList<>();
                    while (statement.m()) {
                        int ruleId = (int) statement.c(ruleIdIdx);
                        String ruleName = statement.l(ruleNameIdx) ? null : statement.e(ruleNameIdx);
                        int entityTypeRaw = (int) statement.c(entityTypeIdx);
                        GoogleLogger logger = AnomalyTypeConverters.logger;
                        // The stored integer is turned into a PowerEntityType through fromValue,
                        // and anomaly_state likewise through AnomalyState.fromValue below.
                        PowerEntityType entityType = PowerEntityType.fromValue(entityTypeRaw);
                        String entityNameVal = statement.l(entityNameIdx) ? null : statement.e(entityNameIdx);
                        long windowLength = statement.c(windowLengthIdx);
                        int holderId = (int) statement.c(resourceHolderIdx);
                        Instant detectionTimestamp = Instant.ofEpochMilli(statement.c(detectionTimeIdx));
                        Long estStartVal = statement.l(estStartTimeIdx) ? null : statement.c(estStartTimeIdx);
                        Optional<Instant> estimatedStartTime = AnomalyTypeConverters.optionalInstantFromMillis(estStartVal);
                        Long estEndVal = statement.l(estEndTimeIdx) ? null : statement.c(estEndTimeIdx);
                        Optional<Instant> estimatedEndTime = AnomalyTypeConverters.optionalInstantFromMillis(estEndVal);
                        AnomalyState anomalyState = AnomalyState.fromValue((int) statement.c(anomalyStateIdx));
                        boolean bugreportEnabled = ((int) statement.c(bugreportEnabledIdx)) != 0;
                        boolean statsEnabled = ((int) statement.c(statsEnabledIdx)) != 0;
                        String pendingReactionsVal = statement.l(pendingReactionsIdx) ? null : statement.e(pendingReactionsIdx);
                        // Both reaction columns are nullable text that
                        // AnomalyTypeConverters.toReactions turns into a Set, and the null check
                        // runs first.
                        Set pendingReactions = AnomalyTypeConverters.toReactions(pendingReactionsVal);
                        String recentReactionsVal = statement.l(recentReactionsIdx) ? null : statement.e(recentReactionsIdx);
                        Set recentReactions = AnomalyTypeConverters.toReactions(recentReactionsVal);
                        result.add(AnomalyStatus.create(ruleId, ruleName, entityType, entityNameVal, windowLength, holderId, detectionTimestamp, estimatedStartTime, estimatedEndTime, anomalyState, bugreportEnabled, statsEnabled, pendingReactions, recentReactions));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 17: {
                alb db = (alb) database;
                Object values = payload;
                AnomalyStatusDao self = (AnomalyStatusDao) holder;
                self.insertAdapter.insert(db, values);
                return null;
            }
            case 18: {
                alb db = (alb) database;
                Object values = holder;
                RecordTypeDao self = (RecordTypeDao) payload;
                self.insertAdapter.insert(db, values);
                return null;
            }
            case 19: {
                alb db = (alb) database;
                Object values = holder;
                RecordTypePair self = (RecordTypePair) payload;
                EntityInsertAdapter adapter = (EntityInsertAdapter) self.second;
                adapter.insert(db, values);
                return null;
            }
            // Here holder is the SQL text and payload an optional Set of RecordType used as the
            // query's parameters.
            default: {
                String query = (String) holder;
                akj statement = ((alb) database).a(query);
                Object sensorTypes = payload;
                try {
                    // A null set takes a single call on placeholder 1 instead of binding codes.
                    if (sensorTypes == null) {
                        statement.i(1);
                    } else {
                        // Each type's code goes to the next placeholder in the set's iteration
                        // order, starting at 1, so the query needs one placeholder per entry:
                        // three types fill placeholders 1, 2 and 3.
                        int idx = 1;
                        Iterator<RecordType> iterator = ((Set<RecordType>) sensorTypes).iterator();
                        while (iterator.hasNext()) {
                            RecordType sensorType = iterator.next();
                            GoogleLogger logger = AnomalyTypeConverters.logger;
                            int typeVal = sensorType.code;
                            statement.h(idx, typeVal);
                            idx++;
                        }
                    }
                    List<RecordTypePair> result = new ArrayList<>();
                    // Each row yields a pair of the RecordType looked up by the code at index 0
                    // and the value at index 1, which is null when its column is null.
                    while (statement.m()) {
                        int typeCode = (int) statement.c(0);
                        GoogleLogger logger = AnomalyTypeConverters.logger;
                        // The integer code is mapped back to its RecordType through the byCode
                        // table, the inverse of the code field bound above.
                        RecordType sensorType = (RecordType) RecordType.byCode.get(typeCode);
                        Long lastUpdateVal = statement.l(1) ? null : statement.c(1);
                        result.add(new RecordTypePair(sensorType, lastUpdateVal));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
        }
    }
  }
}
