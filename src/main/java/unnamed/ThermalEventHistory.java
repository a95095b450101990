/*
 * Value type for one recorded thermal event: a timestamp and the event text, plus an id that the
 * constructor always sets to 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ThermalEventHistory {
    private final long id;
    public final long timestamp;
    public final String thermalEvent;

    public ThermalEventHistory(long timestamp, String thermalEvent) {
        // Because id is always 0 here, two instances are equal exactly when their timestamp and
        // event text match.
        this.id = 0L;
        this.timestamp = timestamp;
        this.thermalEvent = thermalEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThermalEventHistory)) {
            return false;
        }
        ThermalEventHistory thermalEventHistory = (ThermalEventHistory) obj;
        // Intrinsics.areEqual compares the texts by content and accepts null on either side.
        return this.id == thermalEventHistory.id && this.timestamp == thermalEventHistory.timestamp && Intrinsics.areEqual(this.thermalEvent, thermalEventHistory.thermalEvent);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes of id, timestamp and text with multiplier 31, matching the fields
        // that equals compares.
        return (((Utils.hashLong(this.id) * 31) + Utils.hashLong(this.timestamp)) * 31) + this.thermalEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "ThermalEventHistory(id=" + this.id + ", timestamp=" + this.timestamp + ", thermalEvent=" + this.thermalEvent + ")";
    }
}
