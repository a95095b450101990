/*
 * Sets the status of one stored entry, identified by index and key, only when it already exists.
 * invoke first runs a query in a blocking transaction on the holder's database and reads its
 * Integer result; a non-zero result leads to a second blocking transaction that writes status, and
 * the Boolean returned reports whether that write ran.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IssueUpdateFunction implements Function1 {
    public final AnomalyStatusDaoImpl holder;
    public final int index;
    public final String key;
    public final IssueStatus status;

    public IssueUpdateFunction(AnomalyStatusDaoImpl AnomalyStatusDaoImpl, int i, String str, IssueStatus IssueStatus) {
        this.holder = AnomalyStatusDaoImpl;
        this.index = i;
        this.key = str;
        this.status = IssueStatus;
    }

    @Override
    public final Object invoke(Object Database) {
        AnomalyStatusDaoImpl AnomalyStatusDaoImpl = holder;
        AnomalyStatusQuery AnomalyStatusQuery = new AnomalyStatusQuery(index, key, 1);
        RoomDatabase appDatabase = AnomalyStatusDaoImpl.database;
        if (((Integer) DBUtil.runBlockingTransaction(appDatabase, true, false, AnomalyStatusQuery)).intValue() != 0) {
            IssueStatus status = this.status;
            DBUtil.runBlockingTransaction(appDatabase, false, true, new AnomalyStatusUpdate(status, index, key, 4));
            return true;
        }
        return false;
    }
}
