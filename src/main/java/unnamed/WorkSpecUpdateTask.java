/*
 * Wraps one of four database jobs in a Function1 that receives a Database when invoked. Code 0
 * writes a work item's state and returns the changed-row count, and code 1 writes its output blob.
 * Code 2 moves one reaction from pending to recent on each matching anomaly status and reports
 * each rebuilt status. Any other code counts recent rate-limited events that match a signature.
 * Constructors fill three slots whose meaning depends on the code, so the constructor and the code
 * must agree.
 */
package unnamed;

import java.time.Instant;

import java.util.List;
import java.util.Set;
import androidx.collection.ArraySet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecUpdateTask implements Function1 {
    // Selects which operation invoke() performs.
    private final int type;
    /**
     * Holds the SQL text for codes 0 and 1, the anomaly key for code 2, or the EventType for the
     * counting code.
     */
    public final Object first;
    /**
     * Holds the state, the output record, the DAO or the bugreport signature, matching first.
     */
    public final Object second;
    /**
     * Holds the work item id, the reaction string, or the Instant that bounds the count.
     */
    public final Object third;

    /**
     * The DAO goes into second and the key into first, which is where invoke() reads them for code
     * 2.
     */
    public WorkSpecUpdateTask(AnomalyStatusDaoImpl dao, String key, String reaction, int type) {
        this.type = type;
        this.second = dao;
        this.first = key;
        this.third = reaction;
    }

    public WorkSpecUpdateTask(WorkDataRecord output, String id, int type) {
        this.type = type;
        this.first = "UPDATE workspec SET output=? WHERE id=?";
        this.second = output;
        this.third = id;
    }

    public WorkSpecUpdateTask(WorkInfoState state, String id, int type) {
        this.type = type;
        this.first = "UPDATE workspec SET state=? WHERE id=?";
        this.second = state;
        this.third = id;
    }

    public WorkSpecUpdateTask(EventType eventType, BugreportSignature signature, Instant since, int type) {
        this.type = type;
        this.first = eventType;
        this.second = signature;
        this.third = since;
    }

    /**
     * Every branch returns, so the code-2 block runs only when type is 2 and the final block only
     * when type is 0.
     */
    @Override
    public final Object invoke(Object object) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                int defaultCount = 0;
                if (type != 2) {
                    SqlStatement statement = ((Database) object)
                            .compileStatement("SELECT COUNT(*) FROM rate_limited_events WHERE type = ? AND signatures LIKE '%' || ? || '%' AND timestamp > ?");
                    Object since = this.third;
                    Object signature = this.second;
                    Object eventType = this.first;
                    try {
                        int zero = ColumnTypeConverter.ZERO;
                        // The LIKE pattern wraps the encoded signature in '%' wildcards, so a row
                        // matches when its signatures text contains it anywhere. The time bound is
                        // strict, so an event stamped exactly at since is not counted.
                        statement.bindLong(1, ((EventType) eventType).code);
                        statement.bindString(2, ColumnTypeConverter.encodeSignature((BugreportSignature) signature));
                        statement.bindLong(3, ((Instant) since).toEpochMilli());
                        // Returns the count narrowed to int, or 0 if step() yields no row.
                        return statement.step() ? (int) statement.getLong(0) : defaultCount;
                    } finally {
                        statement.close();
                    }
                }
                Database connection = (Database) object;
                Object reaction = this.third;
                // The dispatcher, built from the key and the reaction, runs inside
                // DBUtil.runBlockingTransaction, and its result list is complete before any status
                // is rebuilt.
                QueryDispatcher queryDispatcher = new QueryDispatcher(this.first, reaction, 8, null);
                Object dao;
                // The DAO in second is also the IssueCallback that receives each rebuilt status.
                Object callback = dao = this.second;
                // Moves the reaction from pending to recent on every matching anomaly status.
                for (AnomalyStatusEntity anomalyStatusEntity : (List<AnomalyStatusEntity>) DBUtil.runBlockingTransaction(((AnomalyStatusDaoImpl) dao).database, true, false, queryDispatcher)) {
                    FrozenSet pendingReactions = anomalyStatusEntity.pendingReactions;
                    // Both sets are copied into new ArraySets, so the entity's own FrozenSets are
                    // left unchanged.
                    Set pending = new ArraySet(pendingReactions);
                    FrozenSet recentReactions = anomalyStatusEntity.recentReactions;
                    Set recent = new ArraySet(recentReactions);
                    // A reaction that is not pending aborts the whole loop, and statuses reported
                    // before it stay reported.
                    if (!pending.remove(reaction)) {
                        int ruleId = anomalyStatusEntity.ruleId;
                        String entityName = anomalyStatusEntity.entityName;
                        throw new IllegalArgumentException("tried to apply non-pending reaction " + (String) reaction
                                + " to anomaly status(" + ruleId + ", " + entityName + ")");
                    }
                    recent.add(reaction);
                    // Every other field is copied unchanged, so the rebuilt status differs from
                    // the loaded one only in its two reaction sets.
                    AnomalyStatusEntityBuilder builder = new AnomalyStatusEntityBuilder();
                    builder.setRuleId(anomalyStatusEntity.ruleId);
                    builder.setRuleName(anomalyStatusEntity.ruleName);
                    builder.setEntityType(anomalyStatusEntity.entityType);
                    builder.setEntityName(anomalyStatusEntity.entityName);
                    builder.setDataWindowLengthMs(anomalyStatusEntity.dataWindowLengthMs);
                    builder.setResourceHolderId(anomalyStatusEntity.resourceHolderId);
                    builder.setDetectionTimestamp(anomalyStatusEntity.detectionTimestamp);
                    builder.setEstimatedStartTimestamp(anomalyStatusEntity.estimatedStartTimestamp);
                    builder.setEstimatedEndTimestamp(anomalyStatusEntity.estimatedEndTimestamp);
                    builder.setAnomalyState(anomalyStatusEntity.anomalyState);
                    builder.setBugreportEnabled(anomalyStatusEntity.bugreportEnabled);
                    builder.setStatsEnabled(anomalyStatusEntity.statsEnabled);
                    builder.setPendingReactions(pending);
                    builder.setRecentReactions(recent);
                    AnomalyStatusEntity updated = builder.build();
                    ((IssueCallback) callback).report(updated);
                }
                return Unit.INSTANCE;
            }
            Database connection = (Database) object;
            SqlStatement statement = connection.compileStatement((String) this.first);
            Object id = this.third;
            Object output = this.second;
            try {
                // Output is stored as the blob that WorkDataRecord.toByteArray produces.
                statement.bindBlob(1, WorkDataRecord.toByteArray((WorkDataRecord) output));
                statement.bindString(2, (String) id);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }
        Database connection = (Database) object;
        SqlStatement statement = connection.compileStatement((String) this.first);
        Object id = this.third;
        Object state = this.second;
        int changes;
        try {
            // The WorkInfoState is stored as the integer that StateConverters.toInt gives for it.
            statement.bindLong(1, StateConverters.toInt((WorkInfoState) state));
            statement.bindString(2, (String) id);
            statement.step();
            // The change count is read right after step() and before close, so it reflects this
            // UPDATE; for example, it is 0 when no row has that id.
            changes = ChangeCounter.countChanges(connection);
        } finally {
            statement.close();
        }
        return changes;
    }
}
