package unnamed;

public final class ThermalEventHistoryDaoImpl implements Database2 {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfThermalEventHistory;

    /**
     * Each DAO builds its insert adapter once and keeps it with the database.
     */
    public ThermalEventHistoryDaoImpl(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfThermalEventHistory = new ThermalEventHistoryInsertAdapter();
    }
}
