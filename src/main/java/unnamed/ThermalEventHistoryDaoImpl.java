package unnamed;

public final class ThermalEventHistoryDaoImpl implements Database2 {
    public final RoomDatabase database;
    public final EntityInsertAdapter __insertAdapterOfThermalEventHistory;

    /**
     * Each DAO builds its insert adapter once and keeps it with the database.
     */
    public ThermalEventHistoryDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.__insertAdapterOfThermalEventHistory = new ThermalEventHistoryInsertAdapter();
    }
}
