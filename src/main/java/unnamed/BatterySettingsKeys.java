/*
 * Builds each battery setting key once, at class initialization, by passing its base name through
 * BatteryContentUris.toServingDefaultKey, so every key here carries the same serving-default
 * wrapping. Callers read settings through these constants instead of rebuilding the strings
 * themselves.
 */
package unnamed;

public final class BatterySettingsKeys {

    /**
     * Each constant is static final, so the wrapping runs once when the class initializes and the
     * same string is reused afterwards.
     */
    public static final String FORCE_ALL_APPS_STANDBY =
            BatteryContentUris.toServingDefaultKey("force_all_apps_standby");
    public static final String START_WEEKDAY =
            BatteryContentUris.toServingDefaultKey("start_weekday");
    public static final String TIMEZONE = BatteryContentUris.toServingDefaultKey("timezone");
    public static final String DEVICE = BatteryContentUris.toServingDefaultKey("device");
    /**
     * POWERBRAIN_ACTIVE, POWERBRAIN_WAS_ACTIVE and POWERBRAIN_ENABLED come from different base
     * names, so they are three separate keys.
     */
    public static final String POWERBRAIN_ACTIVE =
            BatteryContentUris.toServingDefaultKey("powerbrain_active");
    public static final String START_LEVEL = BatteryContentUris.toServingDefaultKey("start_level");
    public static final String HISTORIC_DRAIN_RATE =
            BatteryContentUris.toServingDefaultKey("historic_drain_rate");
    /**
     * The battery saver keys ADAPTIVE_BATTERY_SAVER_ON, IS_EXTREME_BATTERY_SAVER_ON and
     * BATTERY_SAVER_ON are distinct; changing one base name affects only that key.
     */
    public static final String ADAPTIVE_BATTERY_SAVER_ON =
            BatteryContentUris.toServingDefaultKey("adaptive_battery_saver_on");
    public static final String DEFER_FULL_KEY_VALUE_BACKUP =
            BatteryContentUris.toServingDefaultKey("defer_full_key_value_backup");
    public static final String DISABLE_LAUNCH_BOOST =
            BatteryContentUris.toServingDefaultKey("disable_launch_boost");
    public static final String ENABLE_ADJUST_BRIGHTNESS =
            BatteryContentUris.toServingDefaultKey("enable_adjust_brightness");
    public static final String START_HOUR = BatteryContentUris.toServingDefaultKey("start_hour");
    public static final String DEFER_FULL_BACKUP =
            BatteryContentUris.toServingDefaultKey("defer_full_backup");
    public static final String POWERBRAIN_WAS_ACTIVE =
            BatteryContentUris.toServingDefaultKey("powerbrain_was_active");
    /**
     * Each base name must stay unique, or two constants would produce the same wrapped key.
     */
    public static final String DISCHARGE_PERCENT =
            BatteryContentUris.toServingDefaultKey("discharge_percent");
    public static final String POWERBRAIN_ENABLED =
            BatteryContentUris.toServingDefaultKey("powerbrain_enabled");
    public static final String ENABLE_QUICK_DOZE =
            BatteryContentUris.toServingDefaultKey("enable_quick_doze");
    public static final String RECENT_DRAIN_RATE =
            BatteryContentUris.toServingDefaultKey("recent_drain_rate");
    public static final String DISABLE_AOD = BatteryContentUris.toServingDefaultKey("disable_aod");
    public static final String IS_EXTREME_BATTERY_SAVER_ON =
            BatteryContentUris.toServingDefaultKey("is_extreme_battery_saver_on");
    public static final String BATTERY_SAVER_ON =
            BatteryContentUris.toServingDefaultKey("battery_saver_on");
}
