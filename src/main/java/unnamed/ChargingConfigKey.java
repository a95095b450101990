/*
 * Maps each charging setting to a numeric code and to the minimum service version string that
 * supports it. codeForVersion hands out the code only when the given version is high enough.
 */
package unnamed;

import java.util.OptionalInt;

public enum ChargingConfigKey {
    ENABLE("2", 0),
    DRY_RUN("2", 1),
    MODE("2", 2),
    RATE("2", 3),
    TRIGGER_VOLTAGE("2", 4),
    TRIGGER_SOC("2", 5),
    TRIGGER_TEMP("2", 6),
    TRIGGER_TIME("2", 7),
    TRIGGER_COUNT("2", 8),
    RESUME_VOLTAGE("2", 9),
    RESUME_SOC("2", 10),
    RESUME_TEMP("2", 11),
    RESUME_TIME("2", 12),
    RESUME_ABSOLUTE_TEMP("2", 13),
    RECHARGE_VOLTAGE("2", 14),
    RECHARGE_SOC_START("2", 15),
    RECHARGE_SOC_STOP("2", 16),
    CLEAR("3", 17),
    STATE("3", 18),
    ALARM_DC("3", 19),
    ALARM_MDIS("3", 20),
    CYCLE_MAX("3", 21),
    TEMP_FILTER("3", 22),
    TREND_POINTS("3", 23),
    LOW_BOUNDARY("3", 24),
    STATS("4", 25),
    TRIGGER("4", 26),
    CLIFF_RATE("4", 27),
    APPLY_MAX("4", 28),
    MAX_OFFSET("4", 29),
    CLIFF_CYCLE("4", 30),
    CLIFF_OFFSET("4", 31),
    PROFILE("4", 32),
    VERSION("4", 33),
    CV_LIMITS("4", 34),
    TEMP_LIMITS("4", 35),
    CHG_ECC("4", 36),
    OPT_OUT("4", 37),
    AAFV_FG_CONFIG("5", 38),
    FORCE_FULLCHARGE_OPS("5", 39),
    FORCE_FULLCHARGE_DIFF_THRESHOLD("5", 40),
    BYPASS_CHARGELIMIT_FCR_DELTA("5", 41),
    BYPASS_CHARGELIMIT_CYCLE_DELTA("5", 42),
    BYPASS_CHARGELIMIT_MODE("5", 43),
    OPT_OUT_CUTOFF_CYCLES("5", 44),
    SAMPLE_PERIOD("5", 45),
    RATE_THRESHOLD("5", 46),
    SPEED_THRESHOLD("5", 47),
    THERM_THRESHOLD("5", 48),
    BD_THRESHOLD("5", 49),
    COUNT_THRESHOLD("5", 50),
    FAIL_THRESHOLD("5", 51),
    CHG_RATE("5", 52),
    FAIL_COUNTER_RESET("5", 53),
    RETRY("5", 54),
    DWELL_V1P5_ENABLE("7", 55),
    ADV_DEFEND_ENABLE("7", 56),
    MAX_COUNT("5", 57);

    /**
     * Lowest version at which the setting is available, kept as a string and compared
     * lexicographically in codeForVersion.
     */
    final String minVersion;
    /**
     * Equals the constant's declaration position, so codes run from 0 to 57, with MAX_COUNT last.
     */
    final int settingCode;

    public final OptionalInt codeForVersion(final String s) {
        // The comparison uses String order, not numeric order. For example, codeForVersion("4") on
        // CLEAR (minimum "3") gives OptionalInt.of(17), while codeForVersion("3") on STATS
        // (minimum "4") gives empty. A null version throws NullPointerException.
        if (s.compareTo(this.minVersion) >= 0) {
            return OptionalInt.of(this.settingCode);
        }
        return OptionalInt.empty();
    }

    ChargingConfigKey(final String minVersion, final int n2) {
        this.minVersion = minVersion;
        this.settingCode = n2;
    }
}
