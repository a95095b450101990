/*
 * Binds a RuleEvaluationState into an INSERT OR REPLACE on rule_eval_state, in the column order
 * rule_id, entity_name, last evaluation time, result, boundary time.
 */
package unnamed;

final class RuleEvaluationStateInserter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `rule_eval_state` (`rule_id`,`entity_name`,`last_eval_timestamp`,`last_eval_result`,`last_boundary_timestamp`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entityObj) {
        RuleEvaluationState entity = (RuleEvaluationState) entityObj;
        statement.bindLong(1, entity.ruleId);
        statement.bindText(2, entity.entityName);
        statement.bindLong(3, entity.lastEvaluationTimestampBootMillis);
        // SQLite has no boolean column type, so the result is stored as 1 for true and 0 for
        // false, which matches the != 0 check in RuleEvaluationStateOperation.
        statement.bindLong(4, entity.lastEvaluationResult ? 1L : 0L);
        statement.bindLong(5, entity.lastBoundaryTimestampBootMillis);
    }

    public RuleEvaluationStateInserter() {}
}
