/*
 * Reads two kernel-suspend rows per SuspendStat from the power database, derives one int per stat,
 * and writes them to statsd as a single atom. Every stat's two rows must carry the same timestamps
 * as the first stat's rows, and each derived value must be present. The first failure logs a
 * warning, empties the collected map and ends the loop, so an atom is written only when every stat
 * produced a value. Reported stats use the difference of the two row values and need both window
 * bounds. Other stats use the latest row's value and need only endTimestamp.
 */
package unnamed;

import android.util.StatsEvent;
import android.util.StatsLog;

import java.util.OptionalInt;
import java.util.OptionalLong;

import java.util.HashMap;
import java.util.List;

public final class AdaptiveSuspendStats {
    /**
     * Class-wide logger; each warning below attaches its own log site before logging.
     */
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasAdaptiveSuspendStats");
    
    // Bounds of the window that the rows read from the database are checked against
    public OptionalLong endTimestamp = OptionalLong.empty();
    
    /**
     * Both bounds start empty and are public, so callers must set them before publishing. With
     * both empty, every stat yields no value, the first stat fails, and nothing is published.
     */
    public OptionalLong startTimestamp = OptionalLong.empty();
    
    // Distance between the two row timestamps of the first stat
    private OptionalLong intervalMillis = OptionalLong.empty();
    
    /**
     * Source of the DAO whose database every query in publishAdaptiveSuspendStats runs against.
     */
    private final DataSource dataStore;
    
    /**
     * Only logs creation and stores the data source; the window bounds are left empty for the
     * caller to set.
     */
    public AdaptiveSuspendStats(DataSource dataStore) {
        LoggingApi logRecord1 = (LoggingApi) logger.atInfo();
        logRecord1 = (LoggingApi) logRecord1.withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdaptiveSuspendStats", "<init>", 72, "PasAdaptiveSuspendStats.java");
        logRecord1.log("Adaptive Suspend stats created");

        this.dataStore = dataStore;
    }
    
    /**
     * Runs the whole flow in one call: query and validate each stat, then build and write the
     * atom.
     */
    public final void publishAdaptiveSuspendStats() {
        RequestHeaders requestHeaders = this.dataStore.powerDataDao();
        
        // Entity type to query for this flow
        PowerEntityType kernelSuspendEntity = PowerEntityType.PWR_ENT_KERNEL_SUSPEND;
        
        // Maps each SuspendStat to its value; emptied again as soon as one stat fails validation
        HashMap stats = new HashMap();
        
        // Cleared on every call so the interval comes only from this call's first stat rows.
        this.intervalMillis = OptionalLong.empty();
        
        // Timestamps of the two rows read for the first stat; every later stat must have the same ones
        Long lastHeadTimestamp = null;
        // Both stay null until the first stat's rows are read, so the first iteration always takes
        // the else branch below.
        Long currentHeadTimestamp = null;
        
        SuspendStat[] fields = SuspendStat.values();

        for (SuspendStat currentAtomField : fields) {
            
            // Database key of this SuspendStat
            String key = currentAtomField.key;
            
            // The DAO's requestBuilder is used as the Room database the query runs on.
            RoomDatabase db = (RoomDatabase) requestHeaders.requestBuilder;
            
            // One query per stat, built from the entity type and the stat's key; the remaining
            // arguments are fixed for every stat.
            QueryDispatcher queryDispatcher = new QueryDispatcher(kernelSuspendEntity, key, 17, null);
            
            // Blocks until the transaction returns the rows for this key.
            List dataRows = (List) DBUtil.runBlockingTransaction(db, true, false, queryDispatcher);
            
            // Exactly two rows are expected
            if (dataRows == null || dataRows.size() != 2) {
                
                Object logInstance = logger.atWarning();
                LoggingApi logRecord = (LoggingApi) logInstance;
                logRecord = (LoggingApi) logRecord.withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdaptiveSuspendStats", 
                            "generateValidAdaptiveSuspendAtomData", 154, "PasAdaptiveSuspendStats.java");
                logRecord.log("Adaptive Suspend stats failed due to an unexpected number of DB rows on: %s", key);
                
                // Replacing the map with an empty one discards values gathered for earlier stats,
                // so a partial atom is never published.
                stats = new HashMap();
                break;
            }
            
            // After the first stat, the row timestamps must match the ones seen first
            if (lastHeadTimestamp != null && currentHeadTimestamp != null) {
                // Row 0 timestamp of the first stat.
                long headBaseline = lastHeadTimestamp;
                // Row 1 timestamp of the first stat.
                long tailBaseline = currentHeadTimestamp;
                
                // Both rows must match position by position. For example, with baselines 5000 and
                // 2000, rows stamped 5000 and 2500 fail on row 1.
                if (((PowerDataRow) dataRows.get(0)).timestamp.longValue() != headBaseline || 
                    ((PowerDataRow) dataRows.get(1)).timestamp.longValue() != tailBaseline) {
                    
                    Object logInstance = logger.atWarning();
                    LoggingApi logRecord = (LoggingApi) logInstance;
                    logRecord = (LoggingApi) logRecord.withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdaptiveSuspendStats", 
                                "generateValidAdaptiveSuspendAtomData", 176, "PasAdaptiveSuspendStats.java");
                    // Picks which pair to log. If row 0 differs, the log shows the row 0 baseline
                    // and value; otherwise it shows row 1's. In the example above, the log shows
                    // expected 2000, got 2500.
                    boolean headMismatch = ((PowerDataRow) dataRows.get(0)).timestamp.longValue() != headBaseline;
                    logRecord.log("Adaptive Suspend stats failed due to an unexpected timestamp on: %s, expected: %d, but got: %d", 
                                key, headMismatch ? headBaseline : tailBaseline,
                                headMismatch ? ((PowerDataRow) dataRows.get(0)).timestamp : ((PowerDataRow) dataRows.get(1)).timestamp);
                    
                    // Same discard-and-stop as for a wrong row count.
                    stats = new HashMap();
                    break;
                }
            } else {
                // First stat: remember its timestamps and the interval between them
                lastHeadTimestamp = ((PowerDataRow) dataRows.get(0)).timestamp;
                // Row 0 is treated as the later row and row 1 as the earlier one.
                currentHeadTimestamp = ((PowerDataRow) dataRows.get(1)).timestamp;
                
                // Row 0 timestamp minus row 1 timestamp. For example, 5000 and 2000 give an
                // interval of 3000.
                long newDuration = lastHeadTimestamp - currentHeadTimestamp;
                this.intervalMillis = OptionalLong.of(newDuration);
            }
            
            // Stays empty whenever a bound is missing, a row falls outside the window, or a row
            // has no value.
            OptionalInt calculatedValue;
            
            // Reported stats are deltas between the two rows; the other branch uses only the
            // latest row.
            if (currentAtomField.reported) {
                
                // Difference between the two rows; needs both window bounds
                if (!this.startTimestamp.isEmpty() && !this.endTimestamp.isEmpty()) {
                    
                    // The two bounds define a window: row 0 must be at or after endTime, and row 1
                    // inside [startTime, endTime).
                    long startTime = this.startTimestamp.getAsLong();
                    long endTime = this.endTimestamp.getAsLong();
                    
                    PowerDataRow latestRecord = (PowerDataRow) dataRows.get(0);
                    // A latest row older than endTime means the data does not reach the end of the
                    // window.
                    if (latestRecord.timestamp < endTime) {
                        calculatedValue = OptionalInt.empty();
                    } else {
                        PowerDataRow previousRecord = (PowerDataRow) dataRows.get(1);
                        Long prevTime = previousRecord.timestamp;
                        
                        // The previous record must lie within the window (startTime <= prevTime < endTime)
                        if (prevTime >= startTime && prevTime < endTime) {
                            // Either row may lack a value, in which case the stat is empty.
                            OptionalLong latestVal = PowerStatsUtils.rowValue(latestRecord);
                            OptionalLong earliestVal = PowerStatsUtils.rowValue(previousRecord);
                            
                            if (!latestVal.isEmpty() && !earliestVal.isEmpty()) {
                                // For example, with start 1000, end 4000, rows at 5000 and 2000
                                // holding 30 and 12, the value is 30 - 12 = 18.
                                long diff = latestVal.getAsLong() - earliestVal.getAsLong();
                                OptionalLong diffOpt = OptionalLong.of(diff);
                                
                                // The long difference becomes an int only if toOptionalInt returns
                                // a present value.
                                calculatedValue = PowerStatsUtils.toOptionalInt(diffOpt);
                            } else {
                                calculatedValue = OptionalInt.empty();
                            }
                        } else {
                            calculatedValue = OptionalInt.empty();
                        }
                    }
                } else {
                    calculatedValue = OptionalInt.empty();
                }
            } else if (this.endTimestamp.isEmpty()) {
                // Non-reported stats need endTimestamp but not startTimestamp.
                calculatedValue = OptionalInt.empty();
            } else {
                // Value of the latest row, which must not be older than endTimestamp
                PowerDataRow latestRecord = (PowerDataRow) dataRows.get(0);
                // For example, with endTimestamp 4000, a latest row at 3999 is rejected and one at
                // 4000 is accepted.
                if (latestRecord.timestamp < this.endTimestamp.getAsLong()) {
                    calculatedValue = OptionalInt.empty();
                } else {
                    OptionalLong latestVal = PowerStatsUtils.rowValue(latestRecord);
                    OptionalInt diff = PowerStatsUtils.toOptionalInt(latestVal);
                    calculatedValue = diff;
                }
            }
            
            // Any empty value aborts the whole atom, not just this stat.
            if (calculatedValue.isEmpty()) {
                Object logInstance = logger.atWarning();
                LoggingApi logRecord = (LoggingApi) logInstance;
                logRecord = (LoggingApi) logRecord.withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdaptiveSuspendStats", 
                            "generateValidAdaptiveSuspendAtomData", 192, "PasAdaptiveSuspendStats.java");
                logRecord.log("Adaptive Suspend stats failed due to invalid data on: %s", key);
                
                stats = new HashMap();
                break;
            }
            
            SuspendStat statKey = currentAtomField;
            int calculatedInt = calculatedValue.getAsInt();
            // The map is keyed by the enum constant so the publish step can look up each field by
            // name.
            stats.put(statKey, calculatedInt);
        }
        
        // True when the map is empty. That happens after any failure, or when the enum has no
        // constants. Otherwise the map holds one entry for every SuspendStat.
        boolean nonEmptyStats = stats.isEmpty();
        
        if (!nonEmptyStats) {
            
            // Converts the interval from the first stat's rows. An empty result stops publishing
            // even though every stat had a value.
            OptionalInt intervalSeconds = PowerStatsUtils.toOptionalInt(this.intervalMillis);
            
            if (intervalSeconds.isEmpty()) {
                Object logInstance = logger.atWarning();
                LoggingApi logRecord = (LoggingApi) logInstance;
                logRecord = (LoggingApi) logRecord.withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdaptiveSuspendStats", 
                            "publishAdaptiveSuspendStatsAtom", 106, "PasAdaptiveSuspendStats.java");
                logRecord.log("Could not publish adaptive suspend stats due to unexpected data interval.");
                return;
            }
            
            SuspendStatistics suspendStats = new SuspendStatistics();
            
            suspendStats.dataIntervalMillis = intervalSeconds.getAsInt();
            
            SuspendStat key_count = SuspendStat.SUSPEND_ATTEMPT_COUNT;
            Integer val_count = (Integer) stats.get(key_count);
            // Each lookup below is present because the map is full at this point. The Integer is
            // later unboxed into the atom.
            suspendStats.totalSuspendAttempts = val_count; 

            key_count = SuspendStat.FAILED_ATTEMPT_COUNT;
            val_count = (Integer) stats.get(key_count);
            suspendStats.totalFailedSuspends = val_count;

            key_count = SuspendStat.SHORT_SUSPEND_COUNT;
            val_count = (Integer) stats.get(key_count);
            suspendStats.totalShortSuspends = val_count;
            
            key_count = SuspendStat.GOOD_SUSPEND_MILLIS;
            val_count = (Integer) stats.get(key_count);
            suspendStats.timeSuspendedLongMillis = val_count;

            key_count = SuspendStat.SHORT_SUSPEND_MILLIS;
            val_count = (Integer) stats.get(key_count);
            suspendStats.timeSuspendedShortMillis = val_count;
            
            key_count = SuspendStat.SHORT_SUSPEND_THRESHOLD_MILLIS;
            val_count = (Integer) stats.get(key_count);
            suspendStats.breakEvenMillis = val_count;
            
            key_count = SuspendStat.SUSPEND_OVERHEAD_MILLIS;
            val_count = (Integer) stats.get(key_count);
            suspendStats.timeSuspendingSuccessMillis = val_count;

            key_count = SuspendStat.FAILED_OVERHEAD_MILLIS;
            val_count = (Integer) stats.get(key_count);
            suspendStats.timeSuspendingFailMillis = val_count;
            
            key_count = SuspendStat.NEW_BACKOFF_COUNT;
            val_count = (Integer) stats.get(key_count);
            suspendStats.newBackoffs = val_count;
            
            key_count = SuspendStat.BACKOFF_CONTINUE_COUNT;
            val_count = (Integer) stats.get(key_count);
            suspendStats.backoffContinuations = val_count;
            
            key_count = SuspendStat.SLEEP_TIME_MILLIS;
            val_count = (Integer) stats.get(key_count);
            suspendStats.timeBackedOffMillis = val_count;


            // Unboxed copies in the order the atom writes them.
            int dataIntervalMillis = suspendStats.dataIntervalMillis;
            int totalSuspendAttempts = suspendStats.totalSuspendAttempts;
            int totalFailedSuspends = suspendStats.totalFailedSuspends;
            int totalShortSuspends = suspendStats.totalShortSuspends;
            int totalSuspendedLongMillis = suspendStats.timeSuspendedLongMillis;
            int timeSuspendedShortMillis = suspendStats.timeSuspendedShortMillis;
            int breakEvenMillis = suspendStats.breakEvenMillis;
            int timeSuspendingSuccessMillis = suspendStats.timeSuspendingSuccessMillis;
            int timeSuspendingFailMillis = suspendStats.timeSuspendingFailMillis;
            int newBackoffs = suspendStats.newBackoffs;
            int backoffContinuations = suspendStats.backoffContinuations;
            int timeBackedOffMillis = suspendStats.timeBackedOffMillis;
            
            StatsEvent.Builder statsEventBuilder = StatsEvent.newBuilder();
            // Fixed atom id under which statsd receives this event.
            int atomId = 201001;
            statsEventBuilder.setAtomId(atomId);
            
            // Atom fields, in order
            statsEventBuilder.writeInt(dataIntervalMillis);
            statsEventBuilder.writeInt(totalSuspendAttempts);
            statsEventBuilder.writeInt(totalFailedSuspends);
            statsEventBuilder.writeInt(totalShortSuspends);
            statsEventBuilder.writeInt(totalSuspendedLongMillis);
            statsEventBuilder.writeInt(timeSuspendedShortMillis);
            statsEventBuilder.writeInt(breakEvenMillis);
            statsEventBuilder.writeInt(timeSuspendingSuccessMillis);
            statsEventBuilder.writeInt(timeSuspendingFailMillis);
            statsEventBuilder.writeInt(newBackoffs);
            statsEventBuilder.writeInt(backoffContinuations);
            statsEventBuilder.writeInt(timeBackedOffMillis);
            statsEventBuilder.writeInt(0); // Last field is a constant zero
            
            // Lets the builder draw its buffer from a pool. The event is built and written
            // immediately after.
            statsEventBuilder.usePooledBuffer();
            
            StatsEvent statsEvent = statsEventBuilder.build();
            
            // Hands the finished event to statsd; the info logs that follow run only after this
            // call.
            StatsLog.write(statsEvent);
            
            GoogleLogger logger = this.logger;
            Object logInstance = logger.atInfo();
            LoggingApi logRecord = (LoggingApi) logInstance;
            logRecord = (LoggingApi) logRecord.withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdaptiveSuspendStats", "publishAdaptiveSuspendStatsAtom", 131, "PasAdaptiveSuspendStats.java");
            logRecord.log("Published Adaptive Suspend stats to statsd");
            
            logInstance = logger.atInfo();
            logRecord = (LoggingApi) logInstance;
            logRecord = (LoggingApi) logRecord.withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAdaptiveSuspendStats", "publishAdaptiveSuspendStatsAtom", 132, "PasAdaptiveSuspendStats.java");
            // Logs the full statistics object in addition to the success message.
            logRecord.log("%s", suspendStats);
        }
    }
}
