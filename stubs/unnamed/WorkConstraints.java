// Stand-in for WorkManager's Constraints: what the device must offer before a piece of work runs.
// requiredNetworkType uses WorkManager's NetworkType numbers (0 not required, 1 connected,
// 2 unmetered, 3 not roaming, 4 metered, 5 temporarily unmetered).
package unnamed;

import java.util.Set;

public final class WorkConstraints {
    public final NetworkRequestInfo requiredNetworkRequest;
    public final int requiredNetworkType;
    public final boolean requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow;
    public final long triggerContentUpdateDelay, triggerMaxContentDelay;
    /** The content URIs (android.app.job.JobInfo.TriggerContentUri) whose changes start the work. */
    public final Set contentUriTriggers;

    public WorkConstraints(NetworkRequestInfo requiredNetworkRequest, int requiredNetworkType, boolean requiresCharging,
            boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
            long triggerContentUpdateDelay, long triggerMaxContentDelay, Set contentUriTriggers) {
        this.requiredNetworkRequest = requiredNetworkRequest;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.triggerContentUpdateDelay = triggerContentUpdateDelay;
        this.triggerMaxContentDelay = triggerMaxContentDelay;
        this.contentUriTriggers = contentUriTriggers;
    }
}
