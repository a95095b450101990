/*
 * Records statistics by wrapping each write in a callback object and running it through
 * DBUtil.runBlockingTransaction on the shared database. The single insert adapter is created once
 * and reused by those callbacks through this store.
 */
package unnamed;

public final class DistributionSummaryStore extends StatsRecorder {
   public final RoomDatabase database;
   public final EntityInsertAdapter insertAdapter;

   public DistributionSummaryStore(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new DistributionSummaryInsertAdapter();
   }

   @Override
   public final void writeStat(StatSummary value) {
      // The callback receives this store, so it can reach the database and insertAdapter fields.
      QueryDispatcher function1 = new QueryDispatcher(this, value, 10);
      DBUtil.runBlockingTransaction(this.database, false, true, function1);
   }

   @Override
   public final void recordValue(StatType type, long value) {
      WorkSpecUpdater function1 = new WorkSpecUpdater(this, type, value, 3);
      DBUtil.runBlockingTransaction(this.database, false, true, function1);
   }
}
