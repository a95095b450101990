/*
 * A Function1 run against a Database, where mode picks one of two statements that share the int
 * argument. Mode 0 lists every rule_eval_state row for the rule id held in argument. Any other
 * mode deletes the oldest argument rows of relaxation_data by timestamp and returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class RuleEvaluationStateOperation implements Function1 {
    private final int mode;
    public final int argument;

    public RuleEvaluationStateOperation(int argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override // unnamed.AccountsFlow
    public final Object invoke(Object dbObj) {
        if (mode != 0) {
            Database db = (Database) dbObj;
            // The subquery picks the timestamps of the oldest limit rows, and the outer DELETE
            // removes every row holding one of them. With limit 2 and timestamps 1, 2, 2, 3, the
            // subquery yields 1 and 2, so three rows are deleted.
            SqlStatement statement = db.prepare("DELETE FROM relaxation_data WHERE timestamp IN (SELECT timestamp FROM relaxation_data ORDER BY timestamp ASC LIMIT ?)");
            long limit = argument;
            try {
                statement.bindLong(1, limit);
                // A DELETE returns no rows, so a single step runs it.
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        }

        Database db = (Database) dbObj;
        SqlStatement statement = db.prepare("SELECT * FROM rule_eval_state WHERE rule_id = ?");
        try {
            statement.bindLong(1, argument);
            int ruleIdIdx = ChangeCounter.columnIndexOf(statement, "rule_id");
            int entityNameIdx = ChangeCounter.columnIndexOf(statement, "entity_name");
            int lastEvalTimestampIdx = ChangeCounter.columnIndexOf(statement, "last_eval_timestamp");
            int lastEvalResultIdx = ChangeCounter.columnIndexOf(statement, "last_eval_result");
            int lastBoundaryTimestampIdx = ChangeCounter.columnIndexOf(statement, "last_boundary_timestamp");
            List results = new ArrayList();
            // Reads every matching row, so no match gives an empty list rather than null.
            while (statement.step()) {
                int ruleId = (int) statement.getLong(ruleIdIdx);
                // A NULL entity_name is passed on to the constructor, which throws
                // NullPointerException for it.
                String entityName = statement.isNull(entityNameIdx) ? null : statement.getText(entityNameIdx);
                long lastEvalTimestamp = statement.getLong(lastEvalTimestampIdx);
                // Any non-zero stored value reads as true.
                boolean lastEvalResult = ((int) statement.getLong(lastEvalResultIdx)) != 0;
                long lastBoundaryTimestamp = statement.getLong(lastBoundaryTimestampIdx);
                results.add(new RuleEvaluationState(ruleId, entityName, lastEvalTimestamp, lastEvalResult, lastBoundaryTimestamp));
            }
            return results;
        } finally {
            statement.close();
        }
    }
}
