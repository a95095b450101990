/*
 * Keeps the database handle it is given and creates its own insert adapter for always-high
 * background anomaly rows at construction.
 */
package unnamed;

public final class AppBackgroundAlwaysHighAnomalyDaoImpl implements AppBackgroundAlwaysHighAnomalyDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;

    public AppBackgroundAlwaysHighAnomalyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AppBackgroundAlwaysHighAnomalyInsertAdapter();
    }

}
