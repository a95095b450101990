/*
 * Lists configuration parameters, each with an index and the lowest version string that has it.
 * indexFor returns that index only for a version at or above the minimum. The minimum versions
 * rise from "2" to "5" through the list.
 */
package unnamed;

import java.util.OptionalInt;

public enum ConfigParam {
    ENABLE(0, "2"),
    DRY_RUN(1, "2"),
    MODE(2, "2"),
    RATE(3, "2"),
    TRIGGER_VOLTAGE(4, "2"),
    TRIGGER_SOC(5, "2"),
    TRIGGER_TEMP(6, "2"),
    TRIGGER_TIME(7, "2"),
    TRIGGER_COUNT(8, "2"),
    RESUME_VOLTAGE(9, "2"),
    RESUME_SOC(10, "2"),
    RESUME_TEMP(11, "2"),
    RESUME_TIME(12, "2"),
    RESUME_ABSOLUTE_TEMP(13, "2"),
    RECHARGE_VOLTAGE(14, "2"),
    RECHARGE_SOC_START(15, "2"),
    RECHARGE_SOC_STOP(16, "2"),
    CLEAR(17, "3"),
    STATE(18, "3"),
    ALARM_DC(19, "3"),
    ALARM_MDIS(20, "3"),
    CYCLE_MAX(21, "3"),
    TEMP_FILTER(22, "3"),
    TREND_POINTS(23, "3"),
    LOW_BOUNDARY(24, "3"),
    STATS(25, "4"),
    TRIGGER(26, "4"),
    CLIFF_RATE(27, "4"),
    APPLY_MAX(28, "4"),
    MAX_OFFSET(29, "4"),
    CLIFF_CYCLE(30, "4"),
    CLIFF_OFFSET(31, "4"),
    PROFILE(32, "4"),
    VERSION(33, "4"),
    CV_LIMITS(34, "4"),
    TEMP_LIMITS(35, "4"),
    CHG_ECC(36, "4"),
    OPT_OUT(37, "4"),
    AAFV_FG_CONFIG(38, "5"),
    FORCE_FULLCHARGE_OPS(39, "5"),
    FORCE_FULLCHARGE_DIFF_THRESHOLD(40, "5"),
    BYPASS_CHARGELIMIT_FCR_DELTA(41, "5"),
    BYPASS_CHARGELIMIT_CYCLE_DELTA(42, "5"),
    BYPASS_CHARGELIMIT_MODE(43, "5"),
    OPT_OUT_CUTOFF_CYCLES(44, "5"),
    SAMPLE_PERIOD(45, "5"),
    RATE_THRESHOLD(46, "5"),
    SPEED_THRESHOLD(47, "5"),
    THERM_THRESHOLD(48, "5"),
    BD_THRESHOLD(49, "5"),
    COUNT_THRESHOLD(50, "5"),
    FAIL_THRESHOLD(51, "5"),
    CHG_RATE(52, "5"),
    FAIL_COUNTER_RESET(53, "5"),
    RETRY(54, "5"),
    MAX_COUNT(55, "5");

    /**
     * Indexes run from 0 to 55 in declaration order, so each index equals the constant's ordinal,
     * and MAX_COUNT is 55.
     */
    final int index;
    /**
     * Both this and the argument are parsed with Integer.parseInt on every call, so a version such
     * as "5a" throws NumberFormatException.
     */
    final String minVersion;

    ConfigParam(int index, String minVersion) {
        this.index = index;
        this.minVersion = minVersion;
    }

    /**
     * Compares numbers, as ChargingFeature does. For example, AAFV_FG_CONFIG.indexFor("5")
     * gives 38, but indexFor("4") gives empty because 4 is below 5. A null version throws.
     */
    public final OptionalInt indexFor(String str) {
        // The comparison is inclusive. For example, RETRY.indexFor("5") gives 54, and
        // CLEAR.indexFor("2") gives empty because CLEAR needs 3.
        return Integer.parseInt(str) >= Integer.parseInt(this.minVersion) ? OptionalInt.of(this.index) : OptionalInt.empty();
    }
}
