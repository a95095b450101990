/*
 * Keeps the given database handle and builds the insert adapter for standby bucket action rows.
 */
package unnamed;

public final class StandbyBucketActionDaoImpl implements StandbyBucketActionDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;

    public StandbyBucketActionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new StandbyBucketActionInsertAdapter();
    }

}
