package unnamed;

import android.content.Intent;

/** The power brain controller as DynamicPowerBrainManager drives it. */
public interface PowerBrainAction {
    /**
     * Re-evaluates the power brain for the battery-changed intent, with the maintenance window's
     * timestamp and whether any source currently holds a maintenance window.
     */
    ListenableFuture dispatch(Intent batteryIntent, long windowTimestampMs, boolean inMaintenance);
}
