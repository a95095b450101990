/*
 * Keeps the database handle and the insert adapter for total hold-ratio anomaly rows; it declares
 * no methods of its own.
 */
package unnamed;

public final class WakeLockTotalHoldRatioAnomalyDao implements WakeLockTotalHoldRatioDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public WakeLockTotalHoldRatioAnomalyDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WakeLockTotalHoldRatioAnomalyEntityInsertAdapter();
    }
}
