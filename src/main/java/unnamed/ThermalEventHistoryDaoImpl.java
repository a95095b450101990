/*
 * DAO for ThermalEventHistory. Each method runs its work as a blocking database transaction and
 * hands the statement to a task object chosen by a numeric variant.
 */
package unnamed;

public final class ThermalEventHistoryDaoImpl implements ThermalEventHistoryDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter __insertAdapterOfThermalEventHistory;

    public ThermalEventHistoryDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.__insertAdapterOfThermalEventHistory = new ThermalEventHistoryInsertAdapter();
    }

    public final void insertEntry(ThermalEventHistory entry) {
        // Passes the entry and this DAO to WorkSpecQueryTask variant 13 in a false, true
        // transaction, the same flag pair the deletes below use.
        DBUtil.runBlockingTransaction(database, false, true, new WorkSpecQueryTask(entry, this, 13, (byte[]) null));
    }

    /** Deletes the rows whose timestamp is at or before cutoff. */
    public final void clearRecordsBefore(long cutoff) {
        // ClearAndQueryDataTask variant 6 receives the cutoff.
        DBUtil.runBlockingTransaction(database, false, true, new ClearAndQueryDataTask(cutoff, 6));
    }

    /** DELETE FROM ThermalEventHistory. */
    public final void deleteAllData() {
        // DaoQueries variant 9 runs the delete.
        DBUtil.runBlockingTransaction(database, false, true, new DaoQueries(9));
    }
}
