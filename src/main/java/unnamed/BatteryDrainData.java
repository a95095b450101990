/*
 * Holds one drained interval between two consecutive battery events, as built by
 * BatteryDrainAnomalyCheck, with value equality over all three fields.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

final class BatteryDrainData {
    /**
     * Grouping key, which BatteryDrainAnomalyCheck derives from the earlier event's start time.
     */
    public final Instant localDayStartTime;
    /**
     * Milliseconds between the two events' start times.
     */
    public final long drainTimeDeltaMs;
    /**
     * Level points lost across the pair; never negative as built, since pairs where the level rose
     * are skipped.
     */
    public final int drainBatteryLevelDelta;

    public BatteryDrainData(Instant instant, long j, int i) {
        this.localDayStartTime = instant;
        this.drainTimeDeltaMs = j;
        this.drainBatteryLevelDelta = i;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31 in the same order equals compares them, so
        // equal objects hash equally.
        return (((this.localDayStartTime.hashCode() * 31) + Utils.hashLong(this.drainTimeDeltaMs)) * 31) + this.drainBatteryLevelDelta;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryDrainData)) {
            return false;
        }
        BatteryDrainData batteryDrainData = (BatteryDrainData) obj;
        if (!Intrinsics.areEqual(this.localDayStartTime, batteryDrainData.localDayStartTime)) {
            return false;
        }
        if (this.drainTimeDeltaMs != batteryDrainData.drainTimeDeltaMs) {
            return false;
        }
        return this.drainBatteryLevelDelta == batteryDrainData.drainBatteryLevelDelta;
    }

    @Override
    public final String toString() {
        return "BatteryDrainData(localDayStartTime=" + this.localDayStartTime + ", drainTimeDeltaMs=" + this.drainTimeDeltaMs + ", drainBatteryLevelDelta=" + this.drainBatteryLevelDelta + ")";
    }
}
