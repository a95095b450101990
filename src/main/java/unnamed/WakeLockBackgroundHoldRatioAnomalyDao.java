/*
 * Holds the Room database and one inserter for background hold-ratio anomaly rows, which
 * DatabaseTask kind 2 calls with a single entity.
 */
package unnamed;

public final class WakeLockBackgroundHoldRatioAnomalyDao implements BackgroundHoldRatioDao {

    public final RoomDatabase database;

    public final EntityInsertAdapter insertionAdapter;

    public WakeLockBackgroundHoldRatioAnomalyDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WakeLockBackgroundHoldRatioAnomalyInserter();
    }

}
