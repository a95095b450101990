/*
 * DAO for ThermalTierHistory. Every method runs a blocking database transaction, and the SQL work
 * is done by a task object chosen by a numeric variant.
 */
package unnamed;

public final class ThermalTierHistoryDaoImpl implements ThermalRepositoryImpl {
    public final RoomDatabase database;
    public final EntityInsertAdapter __insertAdapterOfThermalTierHistory;

    public ThermalTierHistoryDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.__insertAdapterOfThermalTierHistory = new ThermalTierHistoryInsertAdapter();
    }

    /** The row with the latest startTimestamp, or null. */
    public final ThermalTierHistory getMostRecentRecord() {
        // Uses the flags true, false, unlike the writes below, and runs DaoQueries variant 11. The
        // cast passes a null result through unchanged.
        return (ThermalTierHistory) DBUtil.runBlockingTransaction(database, true, false, new DaoQueries(11));
    }

    public final void insertEntry(ThermalTierHistory entry) {
        // WorkSpecQueryTask variant 14 receives the entry together with this DAO.
        DBUtil.runBlockingTransaction(database, false, true, new WorkSpecQueryTask(entry, this, 14, (byte[]) null));
    }

    /** Deletes the rows whose startTimestamp is at or before cutoff. */
    public final void clearRecordsBefore(long cutoff) {
        // ClearAndQueryDataTask variant 7 receives the cutoff in a write transaction.
        DBUtil.runBlockingTransaction(database, false, true, new ClearAndQueryDataTask(cutoff, 7));
    }

    /** DELETE FROM ThermalTierHistory. */
    public final void deleteAllData() {
        // DaoQueries variant 10 runs the delete.
        DBUtil.runBlockingTransaction(database, false, true, new DaoQueries(10));
    }
}
