/*
 * Stores and fetches RuleEvaluationState rows through blocking transactions on a RoomDatabase,
 * using a RuleEvaluationStateInserter for writes. Reads go through AnomalyStatusQuery with mode 3.
 * Writes go through DatabaseOperation opcode 2, which reaches the inserter through this instance.
 */
package unnamed;

public final class RuleEvaluationStateRepository {
    public final Object database;
    public final Object inserter;

    public RuleEvaluationStateRepository(RoomDatabase database) {
        this.database = database;
        this.inserter = new RuleEvaluationStateInserter();
    }

    public final RuleEvaluationState getRuleEvaluationState(int ruleId, String entityName) {
        AnomalyStatusQuery op = new AnomalyStatusQuery(ruleId, entityName, 3);
        return (RuleEvaluationState) DBUtil.runBlockingTransaction((RoomDatabase) database, true, false, op);
    }

    public final void insertRuleEvaluationState(RuleEvaluationState state) {
        // The four-argument constructor swaps its first two arguments, so the operation gets the
        // state as primary and this repository as secondary, which is what opcode 2 expects.
        DatabaseOperation op = new DatabaseOperation(this, state, 2, null);
        DBUtil.runBlockingTransaction((RoomDatabase) database, false, true, op);
    }

    public RuleEvaluationStateRepository() {
        throw null;
    }

    /**
     * Stores the given values as they are; the database-backed methods need an instance from the
     * RoomDatabase constructor.
     */
    public RuleEvaluationStateRepository(String database, ResourceUtils inserter) {
        this.database = database;
        this.inserter = inserter;
    }
}
