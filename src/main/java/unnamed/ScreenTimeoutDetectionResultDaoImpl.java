/*
 * Keeps the given database handle and creates the insert adapter used to write screen timeout
 * detection results.
 */
package unnamed;

public final class ScreenTimeoutDetectionResultDaoImpl implements ScreenTimeoutDetectionResultDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;

    public ScreenTimeoutDetectionResultDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ScreenTimeoutDetectionResultInsertAdapter();
    }

}
