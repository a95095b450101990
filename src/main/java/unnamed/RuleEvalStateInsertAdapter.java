package unnamed;

final class RuleEvalStateInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // INSERT OR REPLACE overwrites an existing row for the same key instead of failing.
        return "INSERT OR REPLACE INTO `rule_eval_state` (`rule_id`,`entity_name`,`last_eval_timestamp`,`last_eval_result`,`last_boundary_timestamp`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        RuleEvaluationState ruleEvaluationState = (RuleEvaluationState) obj;
        statement.bindLong(1, ruleEvaluationState.ruleId);
        statement.bindText(2, ruleEvaluationState.entityName);
        statement.bindLong(3, ruleEvaluationState.lastEvaluationTimestamp);
        int i = ruleEvaluationState.evaluationResult;
        GoogleLogger logger = EntityConverters.logger;
        // The stored value is the code minus one: UNKNOWN 1 becomes 0, TRUE 2 becomes 1, and FALSE
        // 3 becomes 2. Readers must add one back.
        statement.bindLong(4, i - 1);
        statement.bindLong(5, ruleEvaluationState.lastBoundaryTimestamp);
    }

    public RuleEvalStateInsertAdapter() {
    }
}
