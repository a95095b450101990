/*
 * DAO over the Temperature table. run executes DaoQueries variant 8 inside a suspending database
 * transaction and delivers the result through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TemperatureDaoImpl implements TransactionBlock2 {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfTemperature;

    public TemperatureDaoImpl(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfTemperature = new TemperatureInsertAdapter();
    }

    @Override // unnamed.TransactionBlock2
    public final Object run(Continuation continuation) {
        // The flags true, false are the same pair that getMostRecentRecord uses for its read,
        // while the delete and insert calls pass false, true.
        return DBUtil.withTransactionCoroutine(this.__db, true, false, new DaoQueries(8), continuation);
    }
}
