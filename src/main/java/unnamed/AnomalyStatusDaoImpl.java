/*
 * Blocking data-access methods for anomaly status. Each call wraps its arguments in a task object,
 * runs it through DBUtil.runBlockingTransaction on the shared database, then unboxes the returned
 * object. The count passes the flags true, false, and both writes pass false, true.
 */
package unnamed;

public final class AnomalyStatusDaoImpl
extends IssueCallback {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public AnomalyStatusDaoImpl(RoomDatabase __db) {
        this.insertAdapter = new AnomalyStatusInsertAdapter();
        this.database = __db;
    }

    @Override
    public final int countByStatus(IssueStatus issueState) {
        SqlQueryTask issueStatusQuery = new SqlQueryTask(issueState, 19);
        return ((Integer)DBUtil.runBlockingTransaction(this.database, true, false, issueStatusQuery)).intValue();
    }

    @Override
    public final void report(AnomalyStatusEntity anomalyStatusEntity) {
        // Passing this lets the dispatcher reach database and insertAdapter through the public
        // fields.
        QueryDispatcher queryDispatcher = new QueryDispatcher(this, anomalyStatusEntity, 9, null);
        DBUtil.runBlockingTransaction(this.database, false, true, queryDispatcher);
    }

    @Override
    public final boolean updateStatus(int ruleId, String entityName, IssueStatus issueStatus) {
        IssueUpdateFunction issueUpdateFunction = new IssueUpdateFunction(this, ruleId, entityName, issueStatus);
        return ((Boolean)DBUtil.runBlockingTransaction(this.database, false, true, issueUpdateFunction)).booleanValue();
    }
}
