/*
 * Builds the insert for one rule_eval_state row from a RuleEvaluationState. A row that conflicts
 * on a unique key replaces the stored one, so saving again overwrites the previous evaluation
 * record.
 */
package unnamed;

final class RuleEvalStateInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `rule_eval_state` (`rule_id`,`entity_name`,`last_eval_timestamp`,`last_eval_result`,`last_boundary_timestamp`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        RuleEvaluationState ruleEvaluationState = (RuleEvaluationState) obj;
        statement.bindLong(1, ruleEvaluationState.ruleId);
        statement.bindText(2, ruleEvaluationState.entityName);
        statement.bindLong(3, ruleEvaluationState.lastEvaluationTimestampBootMillis);
        boolean result = ruleEvaluationState.lastEvaluationResult;
        GoogleLogger logger = EntityConverters.logger;
        // The boolean result is stored as 1 for true and 0 for false, because the statement is
        // given a long for this column.
        statement.bindLong(4, result ? 1L : 0L);
        statement.bindLong(5, ruleEvaluationState.lastBoundaryTimestampBootMillis);
    }

    public RuleEvalStateInsertAdapter() {
    }
}
