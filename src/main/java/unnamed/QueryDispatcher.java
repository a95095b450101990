/*
 * Packages each database operation as a function of a connection, so DAOs can hand it to
 * DBUtil.runBlockingTransaction and get its result back. Insert, update and delete cases forward
 * an entity to an adapter held by the owning object; query cases prepare SQL, bind parameters,
 * step through rows, map each row into a value object and close the statement in a finally block.
 * Case 13 fans out into one type-11 dispatcher per map entry. Anything a branch throws reaches the
 * caller unchanged through sneakyThrow.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;
import java.util.OptionalInt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of twenty fixed database operations on the connection passed to invoke, chosen by type. What
 * first and second hold depends on the type. Any type other than 0 to 19 runs the rate-limited
 * event count in the default branch.
 */
public final class QueryDispatcher implements Function1 {
    /**
     * Fixed at construction, so one instance always runs the same branch; DndEventDao passes 0 and
     * ScreenEventDaoImpl passes 2.
     */
    private final int type;
    /**
     * In the insert cases first is the owning object that holds the adapter and second the entity,
     * except case 9, which reads them the other way round.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the operands without checking them; an operand of the wrong type for the chosen case
     * only fails as a ClassCastException once invoke runs.
     */
    public QueryDispatcher(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * obj is cast to Database in every case; the result is whatever the branch produces, null for
     * the writes that return nothing.
     */
    @Override
    public final Object invoke(Object obj) {
        // The catch only passes any throwable, checked ones included, back out without wrapping,
        // so callers see the original exception type.
        try {
            switch (this.type) {
                // Returns the id from insertAndReturnId; DndEventDao.insert casts it to Long and
                // unboxes it, so this branch must yield a non-null Long.
                case 0: {
                    Database connection = (Database) obj;
                    return ((DndEventDao) this.first).insertAdapter.insertAndReturnId(connection, this.second);
                }
                case 1: {
                    Database connection = (Database) obj;
                    return ((AirplaneEventDaoImpl) this.first).insertAdapter.insertAndReturnId(connection, this.second);
                }
                // Used by ScreenEventDaoImpl.insert, with the same contract as case 0 but through
                // the screen_events adapter.
                case 2: {
                    Database connection = (Database) obj;
                    return ((ScreenEventDaoImpl) this.first).insertAdapter.insertAndReturnId(connection, this.second);
                }
                case 3: {
                    // Placeholder 1 takes the start bound from second and placeholder 2 the
                    // minimum duration from first. A session must be completed, start below level
                    // 100, start at or after the bound and last at least the minimum, so a start
                    // level of exactly 100 is excluded.
                    SqlStatement statement = ((Database) obj).prepare("SELECT * FROM charge_sessions WHERE completed = true   AND battery_level_start < 100   AND start_timestamp >= ?   AND charge_duration >= ?");
                    Object minDuration = this.first;
                    Object since = this.second;
                    List list;
                    try {
                        // The Instant is stored as epoch milliseconds; one second after the epoch
                        // binds 1000.
                        statement.bindLong(1, ((Instant) since).toEpochMilli());
                        // When the conversion gives null, placeholder 2 is bound as SQL NULL
                        // instead of a number.
                        Long minDurationValue = NullableOptionals.toNullableLong((Optional) minDuration);
                        if (minDurationValue == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindLong(2, minDurationValue);
                        }
                        // Positions are resolved by column name, so the column order of SELECT *
                        // does not matter, but every name looked up must exist in charge_sessions.
                        int startTimestampColumn = StatementColumns.columnIndex(statement, "start_timestamp");
                        int completedColumn = StatementColumns.columnIndex(statement, "completed");
                        int levelStartColumn = StatementColumns.columnIndex(statement, "battery_level_start");
                        int levelEndColumn = StatementColumns.columnIndex(statement, "battery_level_end");
                        int durationColumn = StatementColumns.columnIndex(statement, "charge_duration");
                        int adapterTypeColumn = StatementColumns.columnIndex(statement, "adapter_type");
                        int maxCurrentColumn = StatementColumns.columnIndex(statement, "adapter_max_current_ua");
                        int maxVoltageColumn = StatementColumns.columnIndex(statement, "adapter_max_voltage_uv");
                        int predictionAttemptedColumn = StatementColumns.columnIndex(statement, "prediction_attempted");
                        int predictionDurationColumn = StatementColumns.columnIndex(statement, "prediction_duration");
                        int csiFlagsColumn = StatementColumns.columnIndex(statement, "csi_flags");
                        int effectiveTimeColumn = StatementColumns.columnIndex(statement, "effective_charging_time");
                        int minTemperatureColumn = StatementColumns.columnIndex(statement, "battery_min_temperature");
                        int maxTemperatureColumn = StatementColumns.columnIndex(statement, "battery_max_temperature");
                        list = new ArrayList<>();
                        // step() advances one row and returns false after the last, so an empty
                        // result gives an empty list, not null.
                        while (statement.step()) {
                            Instant startTimestamp = Instant.ofEpochMilli(statement.getLong(startTimestampColumn));
                            // Flags are stored as integers and any non-zero value reads as true,
                            // so a stored 2 becomes true.
                            boolean completed = ((int) statement.getLong(completedColumn)) != 0;
                            int levelStart = (int) statement.getLong(levelStartColumn);
                            // Nullable columns are tested with isNull first, so a NULL becomes an
                            // empty optional rather than being read as a number.
                            Integer levelEndValue = statement.isNull(levelEndColumn) ? null : Integer.valueOf((int) statement.getLong(levelEndColumn));
                            OptionalInt levelEnd = NullableOptionals.toOptionalInt(levelEndValue);
                            Optional duration = NullableOptionals.toOptional(statement.isNull(durationColumn) ? null : Long.valueOf(statement.getLong(durationColumn)));
                            int adapterType = (int) statement.getLong(adapterTypeColumn);
                            // The int cast keeps the low 32 bits, so a stored 4294967297 would
                            // read as 1.
                            int maxCurrent = (int) statement.getLong(maxCurrentColumn);
                            int maxVoltage = (int) statement.getLong(maxVoltageColumn);
                            boolean predictionAttempted = ((int) statement.getLong(predictionAttemptedColumn)) != 0;
                            Optional predictionDuration = NullableOptionals.toOptional(statement.isNull(predictionDurationColumn) ? null : Long.valueOf(statement.getLong(predictionDurationColumn)));
                            OptionalInt csiFlags = NullableOptionals.toOptionalInt(statement.isNull(csiFlagsColumn) ? null : Integer.valueOf((int) statement.getLong(csiFlagsColumn)));
                            OptionalInt effectiveTime = NullableOptionals.toOptionalInt(statement.isNull(effectiveTimeColumn) ? null : Integer.valueOf((int) statement.getLong(effectiveTimeColumn)));
                            OptionalInt minTemperature = NullableOptionals.toOptionalInt(statement.isNull(minTemperatureColumn) ? null : Integer.valueOf((int) statement.getLong(minTemperatureColumn)));
                            Integer maxTemperatureValue = statement.isNull(maxTemperatureColumn) ? null : Integer.valueOf((int) statement.getLong(maxTemperatureColumn));
                            OptionalInt maxTemperature = NullableOptionals.toOptionalInt(maxTemperatureValue);
                            list.add(new ChargeSession(startTimestamp, completed, levelStart, levelEnd, duration, adapterType, maxCurrent, maxVoltage, predictionAttempted, predictionDuration, csiFlags, effectiveTime, minTemperature, maxTemperature));
                        }
                    } finally {
                        // Closing in finally releases the statement even when binding or row
                        // mapping throws.
                        statement.close();
                    }
                    return list;
                }
                // Cases 4 to 6 forward the session to the update, delete or insert adapter of
                // ChargeSessionDao and return null, since they produce no value.
                case 4: {
                    Database connection = (Database) obj;
                    ((ChargeSessionDao) this.first).updateAdapter.handle(connection, this.second);
                    return null;
                }
                case 5: {
                    Database connection = (Database) obj;
                    ((ChargeSessionDao) this.first).deleteAdapter.handle(connection, this.second);
                    return null;
                }
                case 6: {
                    Database connection = (Database) obj;
                    ((ChargeSessionDao) this.first).insertAdapter.insert(connection, this.second);
                    return null;
                }
                // The RelaxationDao adapter is cast to EntityInsertAdapter before inserting, so
                // that field must hold one.
                case 7: {
                    Database connection = (Database) obj;
                    ((EntityInsertAdapter) ((RelaxationDao) this.first).insertAdapter).insert(connection, this.second);
                    return null;
                }
                case 8: {
                    // Matches rows for one entity name whose pending_reactions text contains the
                    // reaction anywhere; reaction AB matches a stored X,AB,Y and also ABC.
                    SqlStatement statement = ((Database) obj).prepare("SELECT * FROM anomaly_status WHERE entity_name = ? AND pending_reactions LIKE '%' || ? || '%' ");
                    // Here first is the reaction and second the entity name, and they fill
                    // placeholders 2 and 1 respectively.
                    Object reaction = this.first;
                    Object entityName = this.second;
                    List list;
                    try {
                        statement.bindText(1, (String) entityName);
                        statement.bindText(2, (String) reaction);
                        // As in case 3, positions are found by column name, so renaming a column
                        // in anomaly_status breaks this mapping.
                        int ruleIdColumn = StatementColumns.columnIndex(statement, "rule_id");
                        int ruleNameColumn = StatementColumns.columnIndex(statement, "rule_name");
                        int entityTypeColumn = StatementColumns.columnIndex(statement, "entity_type");
                        int entityNameColumn = StatementColumns.columnIndex(statement, "entity_name");
                        int windowLengthColumn = StatementColumns.columnIndex(statement, "data_window_length_ms");
                        int resourceHolderColumn = StatementColumns.columnIndex(statement, "resource_holder_id");
                        int detectionColumn = StatementColumns.columnIndex(statement, "detection_timestamp");
                        int startTimeColumn = StatementColumns.columnIndex(statement, "estimated_start_time");
                        int endTimeColumn = StatementColumns.columnIndex(statement, "estimated_end_time");
                        int stateColumn = StatementColumns.columnIndex(statement, "anomaly_state");
                        int bugreportColumn = StatementColumns.columnIndex(statement, "bugreport_enabled");
                        int statsColumn = StatementColumns.columnIndex(statement, "stats_enabled");
                        int pendingColumn = StatementColumns.columnIndex(statement, "pending_reactions");
                        int recentColumn = StatementColumns.columnIndex(statement, "recent_reactions");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            int ruleId = (int) statement.getLong(ruleIdColumn);
                            String ruleName = statement.isNull(ruleNameColumn) ? null : statement.getText(ruleNameColumn);
                            int entityType = (int) statement.getLong(entityTypeColumn);
                            int zero = ColumnTypeConverter.ZERO;
                            // Stored codes go back through PowerEntityType.fromValue and
                            // IssueStatus.fromValue, epoch milliseconds become Instants, the two
                            // estimate times stay empty when NULL, and both reaction columns are
                            // text parsed by parseColumns.
                            list.add(AnomalyStatusEntity.create(ruleId, ruleName, PowerEntityType.fromValue(entityType),
                                    statement.isNull(entityNameColumn) ? null : statement.getText(entityNameColumn),
                                    statement.getLong(windowLengthColumn), (int) statement.getLong(resourceHolderColumn),
                                    Instant.ofEpochMilli(statement.getLong(detectionColumn)),
                                    ColumnTypeConverter.toOptionalInstant(statement.isNull(startTimeColumn) ? null : Long.valueOf(statement.getLong(startTimeColumn))),
                                    ColumnTypeConverter.toOptionalInstant(statement.isNull(endTimeColumn) ? null : Long.valueOf(statement.getLong(endTimeColumn))),
                                    IssueStatus.fromValue((int) statement.getLong(stateColumn)),
                                    ((int) statement.getLong(bugreportColumn)) != 0, ((int) statement.getLong(statsColumn)) != 0,
                                    ColumnTypeConverter.parseColumns(statement.isNull(pendingColumn) ? null : statement.getText(pendingColumn)),
                                    ColumnTypeConverter.parseColumns(statement.isNull(recentColumn) ? null : statement.getText(recentColumn))));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                // Operands are swapped relative to the other insert cases: second is the
                // AnomalyStatusDaoImpl and first the entity.
                case 9: {
                    Database connection = (Database) obj;
                    ((AnomalyStatusDaoImpl) this.second).insertAdapter.insert(connection, this.first);
                    return null;
                }
                case 10: {
                    Database connection = (Database) obj;
                    ((DistributionSummaryStore) this.first).insertAdapter.insert(connection, this.second);
                    return null;
                }
                // first is an OperationalState whose value field holds the insert adapter, and
                // second is the state to insert; case 13 builds dispatchers in exactly this shape.
                case 11: {
                    Database connection = (Database) obj;
                    ((EntityInsertAdapter) ((OperationalState) this.first).value).insert(connection, this.second);
                    return null;
                }
                // The SQL text comes from second; the codes of the MetadataKey set in first fill
                // placeholders 1, 2, 3 and so on in iteration order, so the SQL needs one
                // placeholder per key.
                case 12: {
                    SqlStatement statement = ((Database) obj).prepare((String) this.second);
                    Object keys = this.first;
                    List list;
                    try {
                        // A null set binds NULL to placeholder 1 only.
                        if (keys == null) {
                            statement.bindNull(1);
                        } else {
                            Iterator iterator = ((Set) keys).iterator();
                            int index = 1;
                            while (iterator.hasNext()) {
                                MetadataKey metadataKey = (MetadataKey) iterator.next();
                                int zero = ColumnTypeConverter.ZERO;
                                statement.bindLong(index, metadataKey.code);
                                index++;
                            }
                        }
                        list = new ArrayList<>();
                        // Rows are read by position, so column 0 must be the key code and column 1
                        // the nullable value, whatever the SQL calls them.
                        while (statement.step()) {
                            int keyId = (int) statement.getLong(0);
                            int zero = ColumnTypeConverter.ZERO;
                            // Each stored code is turned back into a MetadataKey through BY_CODE
                            // before being paired with its value.
                            MetadataKey metadataKey = (MetadataKey) MetadataKey.BY_CODE.get(keyId);
                            Long value = statement.isNull(1) ? null : Long.valueOf(statement.getLong(1));
                            list.add(new OperationalState(metadataKey, value));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                // Inserts every entry of the MetadataKey-to-Long map in first, using second as an
                // object whose key field holds the RoomDatabase and whose value field holds the
                // adapter. An empty map inserts nothing and still returns Unit.
                case 13: {
                    Database connection = (Database) obj;
                    Iterator iterator = ((Map) this.first).entrySet().iterator();
                    while (iterator.hasNext()) {
                        Object dao = this.second;
                        Map.Entry entry = (Map.Entry) iterator.next();
                        OperationalState state = new OperationalState((MetadataKey) entry.getKey(), (Long) entry.getValue());
                        // The same object becomes the type-11 owner, which is why case 11 reads
                        // its adapter from value.
                        QueryDispatcher insertTask = new QueryDispatcher(dao, state, 11);
                        // Each entry runs through its own blocking call on the database taken from
                        // key rather than on the connection passed to this invoke.
                        DBUtil.runBlockingTransaction((RoomDatabase) ((OperationalState) dao).key, false, true, insertTask);
                    }
                    return Unit.INSTANCE;
                }
                // Binds keys exactly as case 12 but runs the SQL with a single step and reads no
                // result; it returns null.
                case 14: {
                    SqlStatement statement = ((Database) obj).prepare((String) this.second);
                    Object keys = this.first;
                    try {
                        if (keys == null) {
                            statement.bindNull(1);
                        } else {
                            int index = 1;
                            for (Iterator iterator = ((Set) keys).iterator(); iterator.hasNext();) {
                                MetadataKey metadataKey = (MetadataKey) iterator.next();
                                int zero = ColumnTypeConverter.ZERO;
                                statement.bindLong(index, metadataKey.code);
                                index++;
                            }
                        }
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                // Returns every power_data row for one entity type and name, newest timestamp
                // first.
                case 15: {
                    SqlStatement statement = ((Database) obj).prepare("SELECT * FROM power_data WHERE entity_type = ? AND entity_name = ? ORDER BY timestamp DESC");
                    List list;
                    try {
                        int zero = ColumnTypeConverter.ZERO;
                        // The entity type is stored as its numeric value, so renumbering
                        // PowerEntityType values would stop stored rows from matching.
                        statement.bindLong(1, ((PowerEntityType) this.second).value);
                        Object entityName = this.first;
                        // A null name is bound as SQL NULL.
                        if (entityName == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, (String) entityName);
                        }
                        int entityTypeColumn = StatementColumns.columnIndex(statement, "entity_type");
                        int entityNameColumn = StatementColumns.columnIndex(statement, "entity_name");
                        int resourceHolderColumn = StatementColumns.columnIndex(statement, "resource_holder_id");
                        int timestampColumn = StatementColumns.columnIndex(statement, "timestamp");
                        int dataColumn = StatementColumns.columnIndex(statement, "data");
                        list = new ArrayList<>();
                        // Each PowerDataRow is built from the entity type code, the nullable name,
                        // holder id and timestamp, and the data text parsed by parsePowerData;
                        // NULL columns become null fields.
                        while (statement.step()) {
                            PowerEntityType entityType = PowerEntityType.fromValue((int) statement.getLong(entityTypeColumn));
                            String name = statement.isNull(entityNameColumn) ? null : statement.getText(entityNameColumn);
                            Integer resourceHolderId = statement.isNull(resourceHolderColumn) ? null : Integer.valueOf((int) statement.getLong(resourceHolderColumn));
                            Long timestamp = statement.isNull(timestampColumn) ? null : Long.valueOf(statement.getLong(timestampColumn));
                            PowerData data = ColumnTypeConverter.parsePowerData(statement.isNull(dataColumn) ? null : statement.getText(dataColumn));
                            list.add(new PowerDataRow(entityType, name, resourceHolderId, timestamp, data));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                // first is an Iterable of entities and second carries the adapter in its helper
                // field; all entities go through insertAll on the one connection.
                case 16: {
                    Database connection = (Database) obj;
                    Object entities = this.first;
                    ((EntityInsertAdapter) ((RequestHeaders) this.second).helper).insertAll(connection, (Iterable) entities);
                    return null;
                }
                case 17: {
                    // Same binding and row mapping as case 15, but LIMIT 2 keeps only the two
                    // newest rows, so a change to the mapping must be made in both cases.
                    SqlStatement statement = ((Database) obj).prepare("SELECT * FROM power_data WHERE entity_type = ? AND entity_name = ? ORDER BY timestamp DESC LIMIT 2");
                    List list;
                    try {
                        int zero = ColumnTypeConverter.ZERO;
                        statement.bindLong(1, ((PowerEntityType) this.second).value);
                        Object entityName = this.first;
                        if (entityName == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindText(2, (String) entityName);
                        }
                        int entityTypeColumn = StatementColumns.columnIndex(statement, "entity_type");
                        int entityNameColumn = StatementColumns.columnIndex(statement, "entity_name");
                        int resourceHolderColumn = StatementColumns.columnIndex(statement, "resource_holder_id");
                        int timestampColumn = StatementColumns.columnIndex(statement, "timestamp");
                        int dataColumn = StatementColumns.columnIndex(statement, "data");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            PowerEntityType entityType = PowerEntityType.fromValue((int) statement.getLong(entityTypeColumn));
                            String name = statement.isNull(entityNameColumn) ? null : statement.getText(entityNameColumn);
                            Integer resourceHolderId = statement.isNull(resourceHolderColumn) ? null : Integer.valueOf((int) statement.getLong(resourceHolderColumn));
                            Long timestamp = statement.isNull(timestampColumn) ? null : Long.valueOf(statement.getLong(timestampColumn));
                            PowerData data = ColumnTypeConverter.parsePowerData(statement.isNull(dataColumn) ? null : statement.getText(dataColumn));
                            list.add(new PowerDataRow(entityType, name, resourceHolderId, timestamp, data));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 18: {
                    // Removes events of one type with timestamps strictly before the bound; with a
                    // bound of 1000 ms a row at 999 is deleted and one at 1000 is kept.
                    SqlStatement statement = ((Database) obj).prepare("DELETE FROM rate_limited_events WHERE type = ? AND timestamp < ?");
                    Object before = this.first;
                    Object eventType = this.second;
                    try {
                        int zero = ColumnTypeConverter.ZERO;
                        statement.bindLong(1, ((EventType) eventType).code);
                        statement.bindLong(2, ((Instant) before).toEpochMilli());
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                // Inserts second through the adapter held in the eventClient field of the
                // RateLimitedEventLogger.
                case 19: {
                    Database connection = (Database) obj;
                    ((EntityInsertAdapter) ((RateLimitedEventLogger) this.first).eventClient).insert(connection, this.second);
                    return null;
                }
                default: {
                    // Counts events of one type strictly after the bound, so together with case 18
                    // an event exactly at the bound is neither deleted nor counted.
                    SqlStatement statement = ((Database) obj).prepare("SELECT COUNT(*) FROM rate_limited_events WHERE type = ? AND timestamp > ?");
                    Object after = this.first;
                    Object eventType = this.second;
                    try {
                        int zero = ColumnTypeConverter.ZERO;
                        statement.bindLong(1, ((EventType) eventType).code);
                        statement.bindLong(2, ((Instant) after).toEpochMilli());
                        // COUNT(*) yields one row, so the 0 fallback only covers a step that
                        // returns false; the int is boxed as the result, and finally closes the
                        // statement after that value is computed.
                        return statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so the throw keyword here only satisfies the compiler;
            // the original throwable is what propagates.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes second before first, the opposite of the three-argument constructor, so the same
     * call-site order fills the fields the other way round.
     */
    public QueryDispatcher(Object second, Object first, int type, byte[] marker) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at runtime and checked exceptions pass through;
        // the declared RuntimeException return type lets invoke write throw sneakyThrow(...) even
        // though nothing is ever returned.
        throw (T) thrown;
    }
}
