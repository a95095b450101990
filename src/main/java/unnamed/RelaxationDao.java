package unnamed;

import java.time.Instant;
import java.util.List;

/** The relaxation_data table of battery_health.db (see BatteryHealthOpenDelegate). */
public final class RelaxationDao {
    public final RoomDatabase db;
    /** QueryDispatcher type 7 inserts (or replaces) one RelaxationData row through it. */
    public final EntityInsertAdapter insertAdapter = new RelaxationDataInserter();

    public RelaxationDao(RoomDatabase db) {
        this.db = db;
    }

    public final int count() {
        return (Integer) DBUtil.runBlockingTransaction(db, true, false, new BatteryDbOperation(0));
    }

    /** Rows at or after since, newest first. */
    public final List<RelaxationData> getRelaxationDataSince(Instant since) {
        return (List<RelaxationData>) DBUtil.runBlockingTransaction(db, true, false, new SqlQueryTask(since, 15));
    }
}
