/*
 * Lists fourteen keys, each carrying an integer code from 0 to 13 in declaration order. The code
 * is what a() and toString() expose, and fromCode maps a code back to its constant.
 */
package unnamed;

public enum ConfigKey implements eyq {
    KEY_BRIGHTNESS(0),
    KEY_SCREEN_TIMEOUT(1),
    KEY_APP_ALWAYS_HIGH(2),
    KEY_APP_THAN_USUAL(3),
    KEY_APP_BACKGROUND_ALWAYS_HIGH(4),
    KEY_APP_BACKGROUND_THAN_USUAL(5),
    KEY_APP_FOREGROUND_ALWAYS_HIGH(6),
    KEY_APP_FOREGROUND_THAN_USUAL(7),
    KEY_APP_FOREGROUND_SERVICE_ALWAYS_HIGH(8),
    KEY_APP_FOREGROUND_SERVICE_THAN_USUAL(9),
    KEY_WAKELOCK_BACKGROUND_HOLDING_DURATION_LONG(10),
    KEY_WAKELOCK_BACKGROUND_HOLD_RATIO_HIGH(11),
    KEY_WAKELOCK_TOTAL_HOLD_RATIO_HIGH(12),
    KEY_UNRESTRICTED_MODE_LONG_DURATION_HIGH_BACKGROUND(13);
    
    public final int code;

    private ConfigKey(int code) {
        this.code = code;
    }

    @Override
    public final int a() {
        return this.code;
    }

    @Override
    public final String toString() {
        // This prints the numeric code, not the constant name, so KEY_BRIGHTNESS.toString() gives
        // "0".
        return Integer.toString(this.code);
    }

    /**
     * Scans every constant in order. An unmatched code such as 14 or -1 returns null rather than
     * throwing.
     */
    public static ConfigKey fromCode(int code) {
        for (ConfigKey item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }
}
