/*
 * DAO for TopActivityData. insertAll runs its batch insert inside a suspending write transaction
 * on the shared database.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class TopActivityDataDaoImpl implements TopActivityDataDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfTopActivityData;

    public TopActivityDataDaoImpl(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfTopActivityData = new TopActivityDataInsertAdapter();
    }

    @Override // unnamed.TopActivityDataDao
    public final Object insertAll(List<TopActivityData> list, Continuation continuation) {
        // Uses the flags false, true, like the other writes. The task gets this DAO first and the
        // list second, so it can reach the adapter held here.
        return DBUtil.withTransactionCoroutine(this.__db, false, true, new WorkSpecQueryTask(this, list, 15, null), continuation);
    }
}
