package unnamed;

public final class ThermalTierHistoryDaoImpl implements ThermalRepositoryImpl {
    public final RoomDatabase database;
    public final EntityInsertAdapter __insertAdapterOfThermalTierHistory;

    /**
     * Each DAO builds its insert adapter once and keeps it with the database.
     */
    public ThermalTierHistoryDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.__insertAdapterOfThermalTierHistory = new ThermalTierHistoryInsertAdapter();
    }
}
