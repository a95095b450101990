// Stand-in for WorkManager's WorkSpec: the stored description of one piece of work.
package unnamed;

/**
 * Holds every setting of one piece of work in public fields. The backoff policy and out-of-quota
 * policy are plain ints here, where WorkManager's WorkSpec uses enums. As in WorkManager, work
 * counts as periodic when its interval is nonzero.
 */
public final class WorkSpec {
    public final String id;
    public WorkInfoState state;
    public final String workerClassName;
    public final String inputMergerClassName;
    public WorkDataRecord input, output;
    public long initialDelay, intervalDuration, flexDuration;
    public WorkConstraints constraints;
    public int runAttemptCount, backoffPolicy;
    public long backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt;
    public boolean expedited;
    public int outOfQuotaPolicy, periodCount, generation;
    public long nextScheduleTimeOverride;
    public int nextScheduleTimeOverrideGeneration, stopReason;
    public String traceTag;
    public Boolean backoffOnSystemInterruptions;

    /** A new one-time work of the worker class, with WorkManager's defaults (30 s exponential backoff). */
    WorkSpec(String id, String workerClassName) {
        this(id, WorkInfoState.ENQUEUED, workerClassName, null, WorkDataRecord.DEFAULT, WorkDataRecord.DEFAULT, 0L, 0L, 0L,
                new WorkConstraintsBuilder().build(), 0, 0, 30_000L, System.currentTimeMillis(), 0L, -1L, false, 0, 0, 0,
                Long.MAX_VALUE, 0, -256, null, null);
    }

    public WorkSpec(String id, WorkInfoState state, String workerClassName, String inputMergerClassName, WorkDataRecord input,
            WorkDataRecord output, long initialDelay, long intervalDuration, long flexDuration, WorkConstraints constraints,
            int runAttemptCount, int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime,
            long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited, int outOfQuotaPolicy, int periodCount,
            int generation, long nextScheduleTimeOverride, int nextScheduleTimeOverrideGeneration, int stopReason,
            String traceTag, Boolean backoffOnSystemInterruptions) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.inputMergerClassName = inputMergerClassName;
        this.input = input;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.minimumRetentionDuration = minimumRetentionDuration;
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.expedited = expedited;
        this.outOfQuotaPolicy = outOfQuotaPolicy;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.nextScheduleTimeOverrideGeneration = nextScheduleTimeOverrideGeneration;
        this.stopReason = stopReason;
        this.traceTag = traceTag;
        this.backoffOnSystemInterruptions = backoffOnSystemInterruptions;
    }

    public boolean isPeriodic() {
        return intervalDuration != 0L;
    }
}
