package unnamed;

public final class AppBackgroundHigherThanUsualDaoImpl implements AnomalyDao {
    public final ahz database;
    public final ahi insertionAdapter;

    /**
     * Stores the database and builds its own insert adapter for this table.
     */
    public AppBackgroundHigherThanUsualDaoImpl(ahz database) {
        this.database = database;
        this.insertionAdapter = new AppBackgroundHigherThanUsualInsertAdapter();
    }

}
