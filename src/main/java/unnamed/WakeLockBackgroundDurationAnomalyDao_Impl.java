/*
 * Data access object for WakeLockBackgroundDurationAnomalyEntity. __db and database both refer to
 * the RoomDatabase passed in, and a single insert adapter writes rows into that table.
 */
package unnamed;

public final class WakeLockBackgroundDurationAnomalyDao_Impl implements WakeLockBackgroundDurationAnomalyDao {
    public final RoomDatabase __db;
    public final RoomDatabase database;
    public final EntityInsertAdapter __insertAdapterOfWakeLockBackgroundDurationAnomalyEntity;

    public WakeLockBackgroundDurationAnomalyDao_Impl(final RoomDatabase appDatabase) {
        super();
        this.__db = appDatabase;
        this.database = appDatabase;
        this.__insertAdapterOfWakeLockBackgroundDurationAnomalyEntity = new WakeLockBackgroundDurationAnomalyEntityInsertionAdapter();
    }
}
