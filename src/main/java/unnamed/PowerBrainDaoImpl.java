/*
 * Implements the DAO by running each operation as a blocking call through
 * DBUtil.runBlockingTransaction; reads pass true,false and writes pass false,true. Inserts use the
 * PowerBrainEntityInsertionAdapter built in the constructor.
 */
package unnamed;

import java.util.List;

public final class PowerBrainDaoImpl implements PowerBrainDao {
    private final RoomDatabase __db;
    public final EntityInsertAdapter __insertionAdapterOfPowerBrainEntity;

    public PowerBrainDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPowerBrainEntity = new PowerBrainEntityInsertionAdapter();
    }

    @Override
    public final PowerBrainEntity getLastEntity() {
        return (PowerBrainEntity) DBUtil.runBlockingTransaction(
                this.__db, true, false, new BatteryDbOperation(11));
    }

    @Override
    public final List getBucketData(
            long startMillis, long endMillis, long bucketDurationMillis, int defaultBatteryLevel,
            long defaultRemainingCapacity, int startBucket, int endBucket) {
        // Arguments are reordered to the query constructor's order, which starts with the buckets
        // and ends with startMillis, so keep the two orders matched when either signature changes.
        return (List) DBUtil.runBlockingTransaction(
                this.__db, true, false, new PowerBrainBucketQuery(
                        startBucket, endBucket, bucketDurationMillis, endMillis,
                        defaultBatteryLevel, defaultRemainingCapacity, startMillis));
    }

    @Override
    public final void deleteBefore(long cutoffTimestamp) {
        DBUtil.runBlockingTransaction(
                this.__db, false, true, new ClearAndQueryDataTask(cutoffTimestamp, 20));
    }

    /**
     * The Long result of the insert operation is unboxed and discarded.
     */
    @Override
    public final void insertEntity(PowerBrainEntity entity) {
        ((Long) DBUtil.runBlockingTransaction(
                this.__db, false, true, new DatabaseOperation(this, entity, 3))).longValue();
    }
}
