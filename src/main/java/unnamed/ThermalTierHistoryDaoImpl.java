package unnamed;

public final class ThermalTierHistoryDaoImpl implements ThermalRepositoryImpl {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfThermalTierHistory;

    /**
     * Each DAO builds its insert adapter once and keeps it with the database.
     */
    public ThermalTierHistoryDaoImpl(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfThermalTierHistory = new ThermalTierHistoryInsertAdapter();
    }
}
