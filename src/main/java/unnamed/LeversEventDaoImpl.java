/*
 * Pairs the given database with its own DeviceHealthLeversEvent insert adapter, created once for
 * each DAO instance.
 */
package unnamed;

public final class LeversEventDaoImpl implements LeversEventDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfDeviceHealthLeversEventEntity;

    public LeversEventDaoImpl(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertAdapterOfDeviceHealthLeversEventEntity = new DeviceHealthLeversEventInsertAdapter();
    }
}
