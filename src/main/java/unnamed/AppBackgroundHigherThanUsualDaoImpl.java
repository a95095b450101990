/*
 * Keeps the given database handle and builds the insert adapter for higher-than-usual anomaly
 * rows; it implements AnomalyDao.
 */
package unnamed;

public final class AppBackgroundHigherThanUsualDaoImpl implements AnomalyDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;

    public AppBackgroundHigherThanUsualDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AppBackgroundHigherThanUsualInsertAdapter();
    }

}
