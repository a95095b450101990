/*
 * Value pairing a timestamp with an optional BatteryState; a null state marks an event that
 * carries only a time, as ofTimestamp builds. The factories all wrap the public two-argument
 * constructor, and create builds its state through BatteryState.create, so a null zone fails
 * there. equals, hashCode and toString each handle a null state.
 */
package unnamed;

import java.io.Serializable;
import java.time.ZoneId;

public final class BatteryEvents implements Serializable {
    public long timestamp;
    public BatteryState state;

    public BatteryEvents() {
    }

    public static BatteryEvents of(long timestamp, BatteryState batteryState) {
        return new BatteryEvents(timestamp, batteryState);
    }

    public static BatteryEvents create(long timestamp, int level, boolean charging, ZoneId zoneId) {
        return new BatteryEvents(timestamp, BatteryState.create(level, charging, zoneId));
    }

    public static BatteryEvents ofTimestamp(long timestamp) {
        return new BatteryEvents(timestamp, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatteryEvents) {
            BatteryEvents batteryEvents = (BatteryEvents) obj;
            if (this.timestamp == batteryEvents.timestamp) {
                BatteryState batteryState = this.state;
                BatteryState otherState = batteryEvents.state;
                // States compare with BatteryState.equals; two null states count as equal, while a
                // null and a non-null state do not.
                if (batteryState != null ? batteryState.equals(otherState) : otherState == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long time = this.timestamp;
        BatteryState batteryState = this.state;
        // Folds the 64-bit timestamp into an int, mixes it with 1000003, then XORs in the state
        // hash, using 0 for a null state.
        return (batteryState == null ? 0 : batteryState.hashCode()) ^ (((int) (time ^ (time >>> 32))) ^ 1000003) * 1000003;
    }

    @Override
    public final String toString() {
        long time = this.timestamp;
        String stateText = String.valueOf(this.state);
        // Capacity hint of 32 fixed characters plus up to 20 for a long, as in
        // "-9223372036854775808"; the builder grows if the state text needs more.
        StringBuilder sb = new StringBuilder(stateText.length() + 52);
        sb.append("BatteryEvent{timestamp=");
        sb.append(time);
        sb.append(", state=");
        sb.append(stateText);
        sb.append("}");
        return sb.toString();
    }

    public BatteryEvents(long timestamp, BatteryState batteryState) {
        this.timestamp = timestamp;
        this.state = batteryState;
    }
}
