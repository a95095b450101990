/*
 * Value of a battery level, charging flag, time zone and property map, with public fields and a
 * no-argument constructor as well. create fills a BatteryStateBuilder, rejects a null zone with
 * NullPointerException, defaults properties to ImmutableMap.EMPTY and checks the required fields
 * before constructing. equals needs a non-null timeZone on this side, and hashCode needs both
 * timeZone and properties non-null; create ensures both, but the constructors do not.
 */
package unnamed;

import java.io.Serializable;
import java.time.ZoneId;
import java.util.Objects;

public final class BatteryState implements Serializable {
    public boolean charging;
    public int level;
    private ImmutableMap properties;
    public ZoneId timeZone;

    public static BatteryState create(int level, boolean charging, ZoneId zoneId) {
        BatteryStateBuilder builder = new BatteryStateBuilder();
        builder.level = Integer.valueOf(level);
        builder.charging = Boolean.valueOf(charging);
        if (zoneId != null) {
            builder.timeZone = zoneId;
            // A fresh builder has null properties at this point, so each state from create carries
            // ImmutableMap.EMPTY.
            if (builder.properties == null) {
                builder.properties = ImmutableMap.EMPTY;
            }
            // Gathers the names of any null required field, space-separated; for example level and
            // charging both null would give " level charging" and the message "Missing required
            // properties: level charging".
            String str = "";
            if (builder.level == null) {
                str = " level";
            }
            if (builder.charging == null) {
                str = String.valueOf(str).concat(" charging");
            }
            if (builder.timeZone == null) {
                str = String.valueOf(str).concat(" timeZone");
            }
            if (str.isEmpty()) {
                return new BatteryState(builder.level.intValue(), builder.charging.booleanValue(), builder.timeZone, builder.properties);
            } else {
                throw new IllegalStateException(str.length() != 0 ? "Missing required properties:".concat(str) : new String("Missing required properties:"));
            }
        } else {
            throw new NullPointerException("Null timeZone");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatteryState) {
            BatteryState batteryState = (BatteryState) obj;
            // Level and charging compare by value, timeZone with equals, and properties through
            // Objects.equals, which also accepts null on either side.
            if (this.level == batteryState.level && this.charging == batteryState.charging && this.timeZone.equals(batteryState.timeZone) && Objects.equals(this.properties, batteryState.properties)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chained mix: each field is XORed in and multiplied by 1000003; charging contributes 1231
        // when true and 1237 when false, the same values Boolean.hashCode uses.
        return (((((this.level ^ 1000003) * 1000003) ^ (true != this.charging ? 1237 : 1231)) * 1000003) ^ this.timeZone.hashCode()) * 1000003 ^ this.properties.hashCode();
    }

    @Override
    public final String toString() {
        int currentLevel = this.level;
        boolean isCharging = this.charging;
        String zoneText = String.valueOf(this.timeZone);
        String propertiesText = String.valueOf(this.properties);
        // Capacity hint of 55 fixed characters plus 11 for the widest int and 5 for "false"; the
        // two texts are added on top.
        StringBuilder sb = new StringBuilder(zoneText.length() + propertiesText.length() + 71);
        sb.append("BatteryState{level=");
        sb.append(currentLevel);
        sb.append(", charging=");
        sb.append(isCharging);
        sb.append(", timeZone=");
        sb.append(zoneText);
        sb.append(", properties=");
        sb.append(propertiesText);
        sb.append("}");
        return sb.toString();
    }

    public BatteryState(int level, boolean charging, ZoneId zoneId, ImmutableMap propertySet) {
        this.level = level;
        this.charging = charging;
        this.timeZone = zoneId;
        this.properties = propertySet;
    }

    public BatteryState() {
    }
}
