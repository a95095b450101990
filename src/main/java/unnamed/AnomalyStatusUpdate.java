/*
 * Runs one of two writes against the anomaly_status row keyed by rule id and entity name, using
 * the database connection it is invoked with: a read-copy-write that empties the row's recent
 * reactions, or a single UPDATE of its anomaly state. What first holds depends on kind, so callers
 * must pair them the way the casts below expect.
 */
package unnamed;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;

/**
 * Writes to the anomaly_status row of one rule and entity, run with the database connection. Kind
 * 3 clears the row's recent reactions (first is the anomaly status DAO) and returns whether the row
 * exists; kind 4 sets the row's anomaly state (first is the IssueStatus).
 */
public final class AnomalyStatusUpdate implements Function1 {
    private final Object first;
    private final int ruleId;
    private final String entityName;
    private final int kind;

    public AnomalyStatusUpdate(Object first, int ruleId, String entityName, int kind) {
        this.first = first;
        this.ruleId = ruleId;
        this.entityName = entityName;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        // Only kind 3 takes this path; every other kind falls through to the UPDATE below.
        if (kind == 3) {
            AnomalyStatusEntity anomaly =
                    (AnomalyStatusEntity) new AnomalyStatusQuery(ruleId, entityName, 0).invoke(connection);
            // With no matching row, nothing is written and false is returned.
            if (anomaly == null) {
                return false;
            }
            AnomalyStatusEntityBuilder builder = new AnomalyStatusEntityBuilder();
            builder.setRuleId(anomaly.ruleId);
            builder.setRuleName(anomaly.ruleName);
            builder.setEntityType(anomaly.entityType);
            builder.setEntityName(anomaly.entityName);
            builder.setDataWindowLengthMs(anomaly.dataWindowLengthMs);
            builder.setResourceHolderId(anomaly.resourceHolderId);
            builder.setDetectionTimestamp(anomaly.detectionTimestamp);
            builder.setEstimatedStartTimestamp(anomaly.estimatedStartTimestamp);
            builder.setEstimatedEndTimestamp(anomaly.estimatedEndTimestamp);
            builder.setAnomalyState(anomaly.anomalyState);
            builder.setBugreportEnabled(anomaly.bugreportEnabled);
            builder.setStatsEnabled(anomaly.statsEnabled);
            builder.setPendingReactions(anomaly.pendingReactions);
            // All other fields are copied unchanged, so the rewritten row differs only in its
            // empty recent reactions.
            builder.setRecentReactions(new HashSet());
            ((AnomalyStatusDaoImpl) first).insertAdapter.insert((Database) connection, builder.build());
            return true;
        }
        SqlStatement statement = ((Database) connection)
                .prepare("UPDATE anomaly_status SET anomaly_state = ? WHERE rule_id = ? AND entity_name = ?");
        // Parameters are 1-based, and the finally closes the statement even when binding or step
        // throws.
        try {
            statement.bindLong(1, ((IssueStatus) first).value);
            statement.bindLong(2, ruleId);
            statement.bindText(3, entityName);
            statement.step();
        } finally {
            statement.close();
        }
        // The UPDATE path returns null whether or not a row matched.
        return null;
    }
}
