/*
 * Reads and writes charge sessions on the given Room database, each call run by DBUtil as a
 * blocking transaction. The read uses QueryFunction kind 18; each write hands this DAO and the
 * session to a QueryDispatcher, whose kind number picks the operation.
 */
package unnamed;

/**
 * The charge_sessions table of battery_health.db (see BatteryHealthOpenDelegate), moved out of the
 * merged class ChargeSessionRepository.
 */
public final class ChargeSessionDao {
    public final RoomDatabase database;
    final EntityInsertAdapter insertAdapter;
    final EntityDeleteOrUpdateAdapter deleteAdapter;
    final EntityDeleteOrUpdateAdapter updateAdapter;

    public ChargeSessionDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        // The adapters are made once per DAO and kept package-visible, within reach of the
        // QueryDispatcher that each write passes this DAO to.
        this.insertAdapter = new ChargeSessionInsertAdapter();
        this.deleteAdapter = new ChargeSessionDeleteAdapter();
        this.updateAdapter = new ChargeSessionUpdateAdapter();
    }

    /**
     * Runs the query in a transaction and blocks the caller until it returns.
     */
    public final ChargeSession getLatestSession() {
        QueryFunction query = new QueryFunction(18);
        // The read passes true, false to runBlockingTransaction, where every write below passes
        // false, true.
        return (ChargeSession) DBUtil.runBlockingTransaction((RoomDatabase) this.database, true, false, query);
    }

    public final void insertSession(ChargeSession chargeSession) {
        DBUtil.runBlockingTransaction((RoomDatabase) this.database, false, true, new QueryDispatcher(this, chargeSession, 6));
    }

    public final void deleteSession(ChargeSession chargeSession) {
        DBUtil.runBlockingTransaction((RoomDatabase) this.database, false, true, new QueryDispatcher(this, chargeSession, 5));
    }

    public final void updateSession(ChargeSession chargeSession) {
        DBUtil.runBlockingTransaction((RoomDatabase) this.database, false, true, new QueryDispatcher(this, chargeSession, 4));
    }
}
