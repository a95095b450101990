/*
 * Holds the Room database and one inserter for background duration anomaly rows, which
 * DatabaseTask kind 0 calls with an Iterable.
 */
package unnamed;

public final class WakeLockDurationAnomalyDao implements WakeLockDurationDao {

    public final RoomDatabase database;

    public final EntityInsertAdapter insertionAdapter;

    public WakeLockDurationAnomalyDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WakeLockDurationAnomalyInserter();
    }

}
