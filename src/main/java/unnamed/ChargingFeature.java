/*
 * Lists charging features, each with a numeric code and the lowest version string that supports
 * it. indexFor returns the code only for a version at or above that minimum.
 */
package unnamed;

import java.util.OptionalInt;

public enum ChargingFeature {
    ADAPTIVE_CHARGING(0, "2"),
    TEMP_DEFEND(1, "2"),
    TRICKLE_DEFEND(2, "2"),
    DWELL_DEFEND(3, "2"),
    DREAM_DEFEND(4, "2"),
    DC_CHARGING(5, "3"),
    AGE_ADJUSTED_CHARGE_RATE(6, "3"),
    DOCK_DEFEND(7, "3"),
    BATTERY_HEALTH_INDEX(8, "3"),
    CHARGING_SPEED_INDICATOR(9, "3"),
    FEATURE_MAX(10, "4"),
    BATTERY_FIRMWARE(11, "4"),
    CHARGE_TO_LIMIT(12, "4"),
    BATTERY_FIX_CYCLE_COUNT(13, "4"),
    AGE_ADJUSTED_FLOAT_VOLTAGE(14, "4"),
    AGE_ADJUSTED_CHARGE_TABLE(15, "4"),
    AGE_ADJUSTED_CHARGE_PROFILE(16, "4"),
    WLC_RX_FIRMWARE(17, "4"),
    WLC_TX_FIRMWARE(18, "4"),
    WLC_MPP_QI22(19, "4"),
    CAPACITY_LEVEL_ADJUSTED(20, "4"),
    AGE_ADJUSTED_CYCLE_COUNT(21, "4"),
    BATTERY_DISCONNECT_MITIGATION(22, "4"),
    AGE_ADJUSTED_CUTOFF_VOLTAGE(23, "4"),
    MAX17201_STUCK_RESET(24, "4"),
    MAX_COUNT(25, "4");

    /**
     * Codes run from 0 to 25 in declaration order, so each code equals the constant's ordinal.
     */
    final int code;
    /**
     * This is parsed as an int on every indexFor call. A non-numeric version on either side throws
     * NumberFormatException.
     */
    final String minVersion;

    ChargingFeature(int code, String minVersion) {
        this.code = code;
        this.minVersion = minVersion;
    }

    /**
     * Versions are compared as numbers, so "4" passes "3" and "10" passes "2". An older
     * version gives empty, and a null version throws.
     */
    public final OptionalInt indexFor(String str) {
        // Equal versions pass. For example, DC_CHARGING.indexFor("3") gives 5, while indexFor("2")
        // gives empty.
        return Integer.parseInt(str) >= Integer.parseInt(this.minVersion) ? OptionalInt.of(this.code) : OptionalInt.empty();
    }
}
