/*
 * A one-argument function whose int kind picks what invoke does. Kinds 0 and 1 bind a timestamp
 * and an id into a single-row UPDATE and run it on the given Database, and kind 1 also returns
 * ChangeCounter's count for that connection. Kind 2 hands the stored objects to a delayed
 * thermal-history write, with the argument as its Continuation. Any other kind folds a new sample
 * into a stored statistics summary. The first two constructors fix the SQL text, while the third
 * takes arbitrary objects whose types must match what the chosen kind casts them to.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class WorkSpecUpdater implements Function1 {
    public final Object query;
    public final Object workSpecId;
    public final long enqueueTime;
    private final int kind;

    public WorkSpecUpdater(long enqueueTime, String workSpecId, int kind) {
        this.kind = kind;
        this.query = "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
        this.enqueueTime = enqueueTime;
        this.workSpecId = workSpecId;
    }

    /**
     * The byte[] parameter only selects this overload and is never stored.
     */
    public WorkSpecUpdater(long schedulerRequestedAt, String workSpecId, int kind, byte[] unused) {
        this.kind = kind;
        this.query = "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
        this.enqueueTime = schedulerRequestedAt;
        this.workSpecId = workSpecId;
    }

    /**
     * Serves kind 2 and the default case, where workSpecId and query hold a DAO or store and an
     * entity or stat type rather than strings.
     */
    public WorkSpecUpdater(Object workSpecId, Object query, long executionTime, int kind) {
        this.kind = kind;
        this.workSpecId = workSpecId;
        this.query = query;
        this.enqueueTime = executionTime;
    }

    @Override
    public final Object invoke(Object connection) {
        Database database;
        SqlStatement prepare;
        int changes;
        switch (this.kind) {
            case 0:
                Database database2 = (Database) connection;
                database2.getClass();
                prepare = database2.prepare((String) this.query);
                // The statement is closed in finally, so it is released even when binding or
                // execution throws.
                try {
                    prepare.bindLong(1, this.enqueueTime);
                    prepare.bindString(2, (String) this.workSpecId);
                    prepare.execute();
                    return UnitValue.INSTANCE;
                } finally {
                    prepare.close();
                }
            case 1:
                database = (Database) connection;
                database.getClass();
                prepare = database.prepare((String) this.query);
                try {
                    prepare.bindLong(1, this.enqueueTime);
                    prepare.bindString(2, (String) this.workSpecId);
                    prepare.execute();
                    changes = ChangeCounter.getChanges(database);
                    return changes;
                } finally {
                    prepare.close();
                }
            case 2:
                Continuation continuation = (Continuation) connection;
                long timestamp = this.enqueueTime;
                return AdaptivePlatformUtils.runWithDelay(
                        (ThermalEventHistoryDao) this.workSpecId,
                        (ThermalEventHistory) this.query,
                        timestamp,
                        continuation);
            default:
                database = (Database) connection;
                SqlQueryTask queryTask = new SqlQueryTask(this.query, 20);
                // Fetches the existing summary in its own blocking transaction on the store's
                // database; a null result leads to a new summary seeded with this single value.
                StatSummary statSummary =
                        (StatSummary)
                                DBUtil.runBlockingTransaction(
                                        ((DistributionSummaryStore) this.workSpecId).database,
                                        true,
                                        false,
                                        queryTask);
                long value = this.enqueueTime;
                if (statSummary == null) {
                    StatSummary addTimestamp =
                            new StatSummary((StatType) this.query, value);
                    StatsRecorder statsRecorder = (StatsRecorder) this.workSpecId;
                    statsRecorder.writeStat(addTimestamp);
                    return UnitValue.INSTANCE;
                }
                statSummary.lastValue = value;
                statSummary.updateTimestamp = Instant.now();
                // Count and sum grow together, so the mean is valueSum / valueCount; for example,
                // a sum of 30 over 3 values gives 10.
                statSummary.valueCount++;
                statSummary.valueSum += value;
                // Keep the two smallest and the two largest values seen so far.
                long min = statSummary.minValue;
                // A new minimum pushes the old one into second place: min 5, secondMin 7 and value
                // 3 give min 3 and secondMin 5.
                if (value < min) {
                    statSummary.secondMinValue = min;
                    statSummary.minValue = value;
                } else {
                    long secondMin = statSummary.secondMinValue;
                    // secondMin equal to min means the second slot only repeats the minimum, so
                    // any larger value replaces it. With min 5 and secondMin 5, value 8 gives
                    // secondMin 8; with secondMin 7, value 6 gives 6, while value 9 changes
                    // nothing.
                    if (value < secondMin || secondMin == min) {
                        statSummary.secondMinValue = value;
                    }
                }
                long max = statSummary.maxValue;
                if (value > max) {
                    statSummary.secondMaxValue = max;
                    statSummary.maxValue = value;
                } else {
                    long secondMax = statSummary.secondMaxValue;
                    // Mirrors the minimum logic. With max 10 and secondMax 10, value 4 gives
                    // secondMax 4; with max 10 and secondMax 8, value 12 gives max 12 and
                    // secondMax 10.
                    if (value > secondMax || secondMax == max) {
                        statSummary.secondMaxValue = value;
                    }
                }
                StatsRecorder statsRecorder = (StatsRecorder) this.workSpecId;
                // New and updated summaries both go through the same StatsRecorder write.
                statsRecorder.writeStat(statSummary);
                return UnitValue.INSTANCE;
        }
    }
}
