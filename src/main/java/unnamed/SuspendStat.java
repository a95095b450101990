/*
 * Names suspend and backoff statistics, giving each constant a fixed string key and a boolean
 * flag; no constant holds any other state or behaviour.
 */
package unnamed;

/**
 * Enumeration of suspend and backoff related statistics.
 */
enum SuspendStat {
    SUSPEND_ATTEMPT_COUNT("SuspendAttemptCount", true),
    FAILED_ATTEMPT_COUNT("FailedSuspendCount", true),
    SHORT_SUSPEND_COUNT("ShortSuspendCount", true),
    GOOD_SUSPEND_MILLIS("GoodSuspendTimeMillis", true),
    SHORT_SUSPEND_MILLIS("ShortSuspendTimeMillis", true),
    /**
     * The only constant built with the flag set to false; every other constant passes true.
     */
    SHORT_SUSPEND_THRESHOLD_MILLIS("ShortSuspendThresholdMillis", false),
    SUSPEND_OVERHEAD_MILLIS("SuspendOverheadTimeMillis", true),
    FAILED_OVERHEAD_MILLIS("FailedSuspendOverheadTimeMillis", true),
    NEW_BACKOFF_COUNT("NewBackoffCount", true),
    BACKOFF_CONTINUE_COUNT("BackoffContinueCount", true),
    SLEEP_TIME_MILLIS("SleepTimeMillis", true);

    /**
     * Each constant has a distinct key string.
     */
    public final String key;
    public final boolean reported;

    SuspendStat(String key, boolean reported) {
        this.key = key;
        this.reported = reported;
    }
}
