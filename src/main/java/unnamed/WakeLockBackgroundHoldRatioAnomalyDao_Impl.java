/*
 * Data access object for the background hold-ratio wake-lock table, keeping the database it was
 * built with and one insert adapter for that table's rows.
 */
package unnamed;

public final class WakeLockBackgroundHoldRatioAnomalyDao_Impl implements BackgroundHoldRatioDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfWakeLockBackgroundHoldRatioAnomalyEntity;

    public WakeLockBackgroundHoldRatioAnomalyDao_Impl(final RoomDatabase appDatabase) {
        super();
        this.__db = appDatabase;
        this.__insertAdapterOfWakeLockBackgroundHoldRatioAnomalyEntity = new WakeLockBackgroundHoldRatioAnomalyEntityInsertionAdapter();
    }
}
