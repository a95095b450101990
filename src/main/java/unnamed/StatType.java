/*
 * Statistic kinds, each with a fixed integer code. fromValue maps a code back to its constant
 * through a map filled once when the enum class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum StatType {
    UNKNOWN(0),

    MONITORING_INTERVAL_DURATION(1),
    MONITORING_JOB_DURATION(2),

    DATA_COLLECTION_DURATION(3),
    DATA_COLLECTION_PROXY_DURATION(4),
    RULE_EVALUATION_DURATION(5),
    ANOMALY_MANAGEMENT_DURATION(6),
    REACTION_PROXY_DURATION(7),
    PERSISTED_DATA_SIZE(20),
    COLD_START_COUNT(21),
    DATA_PROVIDER_ERROR_COUNT(40),
    RULE_EVALUATION_ERROR_COUNT(41),
    REACTION_ERROR_COUNT(42),
    INFRASTRUCTURE_ERROR_COUNT(43),

    NEW_ANOMALY_COUNT(60),
    ACTIVE_ANOMALY_COUNT(61),

    SUSPEND_ATTEMPT_COUNT(80),
    FAILED_SUSPEND_COUNT(81),

    SHORT_SUSPEND_COUNT(82),
    LONG_SUSPEND_DURATION(83),
    SHORT_SUSPEND_DURATION(84),

    SUCCESSFUL_SUSPEND_WORK_DURATION(85),
    FAILED_SUSPEND_WORK_DURATION(86),

    NEW_BACKOFF_COUNT(87),
    BACKOFF_CONTINUATION_COUNT(88),
    BACKOFF_DURATION(89);

    private static final Map VALUE_MAP = new HashMap<>();
    public final int value;

    static {
        // Each constant is put under its own code; no two constants share a code, so no entry
        // overwrites another.
        Object[] array = values();
        int length = array.length;
        
        for (int i = 0; i < length; i++) {
            VALUE_MAP.put(((StatType)array[i]).value, array[i]);
        }

    }

    private StatType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a code that no constant has, e.g. fromValue(20) is PERSISTED_DATA_SIZE but
     * fromValue(8) is null.
     */
    public static StatType fromValue(int value) {
        return (StatType)VALUE_MAP.get(value);
    }
}
