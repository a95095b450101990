/*
 * Data access object for ScreenTimeoutDetectionResult that keeps the database it was built with
 * and an insert adapter for writing rows into that table.
 */
package unnamed;

public final class ScreenTimeoutDetectionResultDao_Impl implements ScreenTimeoutDetectionResultDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfScreenTimeoutDetectionResult;

    public ScreenTimeoutDetectionResultDao_Impl(final RoomDatabase appDatabase) {
        super();
        this.__db = appDatabase;
        this.__insertAdapterOfScreenTimeoutDetectionResult = new ScreenTimeoutDetectionResultInsertionAdapter();
    }
}
