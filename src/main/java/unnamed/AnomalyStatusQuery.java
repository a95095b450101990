/*
 * Kotlin Function1 that runs one of four parameterized statements, keyed by ruleId and entityName,
 * against the DatabaseConnection passed to invoke. The queryType chosen at construction picks the
 * SQL. Every branch hands ruleId to index 1 and entityName to index 2, the positions of the two ?
 * placeholders, then turns what the statement returns into a result. Each branch closes the
 * statement on both the normal and the exceptional path. The select branch rebuilds an
 * AnomalyStatusEntity by undoing the conversions of AnomalyStatusInsertAdapter, and the default
 * branch builds a RuleEvaluationState from rule_eval_state.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;
import kotlin.jvm.functions.Function1;

public final class AnomalyStatusQuery implements Function1 {
    // Selects the statement run by execute(): 0 select, 1 count, 2 delete, otherwise rule evaluation state.
    private final int queryType;

    /**
     * invoke only reads these fields, so one instance can be invoked repeatedly with the same key.
     */
    public AnomalyStatusQuery(int ruleId, String entityName, int queryType) {
        this.queryType = queryType;
        this.ruleId = ruleId;
        this.entityName = entityName;
    }

    @Override
    public final Object invoke(Object database) {
        Object result;
        String query;
        DatabaseConnection connection = (DatabaseConnection) database;
        // Each case returns from inside itself, so no branch falls through to the next.
        switch (this.queryType) {
            case 1: {
                query = "SELECT COUNT(*) FROM anomaly_status WHERE rule_id = ? AND entity_name = ?";
                SupportStatement statement = connection.a(query);
                try {
                    statement.h(1, this.ruleId);
                    String entityName = this.entityName;
                    // A null entityName takes a separate call for index 2 instead of the text one;
                    // the same split appears in every branch.
                    if (entityName == null) {
                        statement.i(2);
                    } else {
                        statement.j(2, entityName);
                    }
                    // The result is a boxed Integer: the first column narrowed to int, or 0 when
                    // statement.m() returns false.
                    result = statement.m() ? (int) statement.c(0) : 0;
                } catch (Throwable throwable) {
                    // Catching Throwable closes the statement before rethrowing, and the normal
                    // path closes it after the try, so each branch closes it exactly once.
                    statement.close();
                    throw throwable;
                }
                statement.close();
                return result;
            }
            case 0: {
                query = "SELECT * FROM anomaly_status WHERE rule_id = ? AND entity_name = ?";
                SupportStatement statement = connection.a(query);
                try {
                    statement.h(1, this.ruleId);
                    String entityName = this.entityName;
                    if (entityName == null) {
                        statement.i(2);
                    } else {
                        statement.j(2, entityName);
                    }
                    // The fourteen positions used below come from ChangeCounter.f, which is given
                    // each anomaly_status column name.
                    int columnIndexOrThrow = ChangeCounter.f(statement, "rule_id");
                    int columnIndexOrThrow2 = ChangeCounter.f(statement, "rule_name");
                    int columnIndexOrThrow3 = ChangeCounter.f(statement, "entity_type");
                    int columnIndexOrThrow4 = ChangeCounter.f(statement, "entity_name");
                    int columnIndexOrThrow5 = ChangeCounter.f(statement, "data_window_length_ms");
                    int columnIndexOrThrow6 = ChangeCounter.f(statement, "resource_holder_id");
                    int columnIndexOrThrow7 = ChangeCounter.f(statement, "detection_timestamp");
                    int columnIndexOrThrow8 = ChangeCounter.f(statement, "estimated_start_time");
                    int columnIndexOrThrow9 = ChangeCounter.f(statement, "estimated_end_time");
                    int columnIndexOrThrow10 = ChangeCounter.f(statement, "anomaly_state");
                    int columnIndexOrThrow11 = ChangeCounter.f(statement, "bugreport_enabled");
                    int columnIndexOrThrow12 = ChangeCounter.f(statement, "stats_enabled");
                    int columnIndexOrThrow13 = ChangeCounter.f(statement, "pending_reactions");
                    int columnIndexOrThrow14 = ChangeCounter.f(statement, "recent_reactions");
                    AnomalyStatusEntity anomalyStatusEntity = null;
                    // Only the first row is turned into an entity, and null is returned when
                    // statement.m() is false.
                    if (statement.m()) {
                        int n = (int) statement.c(columnIndexOrThrow);
                        // Nullable text columns take the null branch when statement.l returns true
                        // for that position. create() then rejects a null name with
                        // NullPointerException, which closes the statement and propagates.
                        String string = statement.l(columnIndexOrThrow2) ? null : statement.e(columnIndexOrThrow2);
                        int n2 = (int) statement.c(columnIndexOrThrow3);
                        int zero = ColumnTypeConverter.ZERO;
                        // The stored code is mapped back through PowerEntityType.fromValue, the
                        // inverse of the value code the insert adapter wrote.
                        PowerEntityType entityType = PowerEntityType.fromValue(n2);
                        String string2 = statement.l(columnIndexOrThrow4) ? null : statement.e(columnIndexOrThrow4);
                        long l = statement.c(columnIndexOrThrow5);
                        int n3 = (int) statement.c(columnIndexOrThrow6);
                        // detection_timestamp is read as epoch milliseconds with no null branch.
                        // The two estimates become empty Optionals through toOptionalInstant when
                        // statement.l is true for their position.
                        Instant instant = Instant.ofEpochMilli(statement.c(columnIndexOrThrow7));
                        Long l2 = statement.l(columnIndexOrThrow8) ? null : Long.valueOf(statement.c(columnIndexOrThrow8));
                        Optional optional = ColumnTypeConverter.toOptionalInstant(l2);
                        Long l3 = statement.l(columnIndexOrThrow9) ? null : Long.valueOf(statement.c(columnIndexOrThrow9));
                        Optional optional2 = ColumnTypeConverter.toOptionalInstant(l3);
                        IssueStatus anomalyState = IssueStatus.fromValue((int) statement.c(columnIndexOrThrow10));
                        // Any nonzero integer reads back as true, matching the 1 or 0 the insert
                        // adapter writes.
                        boolean bugreportEnabled = ((int) statement.c(columnIndexOrThrow11)) != 0;
                        boolean statsEnabled = ((int) statement.c(columnIndexOrThrow12)) != 0;
                        String string3 = statement.l(columnIndexOrThrow13) ? null : statement.e(columnIndexOrThrow13);
                        // parseColumns splits on ';' and drops empty pieces, so an empty stored
                        // string gives an empty set.
                        FrozenSet pendingReactions = ColumnTypeConverter.parseColumns(string3);
                        String string4 = statement.l(columnIndexOrThrow14) ? null : statement.e(columnIndexOrThrow14);
                        // create() routes the row through the builder, so the result gets the same
                        // null checks and millisecond truncation as a freshly built entity.
                        anomalyStatusEntity = AnomalyStatusEntity.create(n, string, entityType, string2, l, n3, instant, optional, optional2, anomalyState, bugreportEnabled, statsEnabled, pendingReactions, ColumnTypeConverter.parseColumns(string4));
                    }
                    result = anomalyStatusEntity;
                } catch (Throwable throwable) {
                    statement.close();
                    throw throwable;
                }
                statement.close();
                return result;
            }
            case 2: {
                query = "DELETE FROM anomaly_status WHERE rule_id = ? AND entity_name = ?";
                SupportStatement statement = connection.a(query);
                try {
                    statement.h(1, this.ruleId);
                    String string = this.entityName;
                    if (string == null) {
                        statement.i(2);
                    } else {
                        statement.j(2, string);
                    }
                    // The DELETE yields no row; the branch returns null whether or not a row
                    // matched.
                    statement.m();
                    result = null;
                } catch (Throwable throwable) {
                    statement.close();
                    throw throwable;
                }
                statement.close();
                return result;
            }
            default: {
                query = "SELECT * FROM rule_eval_state WHERE rule_id = ? AND entity_name = ?";
                SupportStatement statement = connection.a(query);
                try {
                    statement.h(1, this.ruleId);
                    String entityName = this.entityName;
                    if (entityName == null) {
                        statement.i(2);
                    } else {
                        statement.j(2, entityName);
                    }
                    int columnIndexOrThrow = ChangeCounter.f(statement, "rule_id");
                    int columnIndexOrThrow2 = ChangeCounter.f(statement, "entity_name");
                    int columnIndexOrThrow3 = ChangeCounter.f(statement, "last_eval_timestamp");
                    int columnIndexOrThrow4 = ChangeCounter.f(statement, "last_eval_result");
                    int columnIndexOrThrow5 = ChangeCounter.f(statement, "last_boundary_timestamp");
                    // Follows the same single-row pattern as case 0, with five rule_eval_state
                    // columns; last_eval_result uses the same nonzero-is-true rule.
                    RuleEvaluationState ruleEvalStateEntity = null;
                    if (statement.m()) {
                        int n = (int) statement.c(columnIndexOrThrow);
                        String string = statement.l(columnIndexOrThrow2) ? null : statement.e(columnIndexOrThrow2);
                        long lastEvalTimestamp = statement.c(columnIndexOrThrow3);
                        boolean lastEvalResult = ((int) statement.c(columnIndexOrThrow4)) != 0;
                        long lastBoundaryTimestamp = statement.c(columnIndexOrThrow5);
                        ruleEvalStateEntity = new RuleEvaluationState(n, string, lastEvalTimestamp, lastEvalResult, lastBoundaryTimestamp);
                    }
                    result = ruleEvalStateEntity;
                } catch (Throwable throwable) {
                    statement.close();
                    throw throwable;
                }
                statement.close();
                return result;
            }
        }
    }

    /**
     * Key for every statement; entityName may be null, which each branch handles with its own
     * call.
     */
    public final int ruleId;
    public final String entityName;
}
