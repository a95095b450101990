/*
 * Defines serving input tensor names by passing raw feature names through servingKey. It also
 * builds FEATURE_NAME_MAP, which maps 27 of those serving names back to their raw names. The
 * feature providers in this document use these constants as their map keys. Static fields are set
 * in textual order, and START_LEVEL and START_WEEKDAY are assigned later in the static block.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ServingFeatureNames {
    /**
     * AIRPLANE_MODE_STATE has a constant but no entry in FEATURE_NAME_MAP, so looking up its
     * serving name there returns null.
     */
    public static final String AIRPLANE_MODE_STATE = servingKey("airplane_mode_state");
    public static final String BATTERY_SAVER_ON = servingKey("battery_saver_on");
    public static final String DEFER_FULL_BACKUP = servingKey("defer_full_backup");
    public static final String DEFER_FULL_KEY_VALUE_BACKUP = servingKey("defer_full_key_value_backup");
    public static final String DISABLE_AOD = servingKey("disable_aod");
    public static final String DISABLE_LAUNCH_BOOST = servingKey("disable_launch_boost");
    public static final String DISCHARGE_PERCENT = servingKey("discharge_percent");
    public static final String DND_STATE = servingKey("dnd_state");
    public static final String ENABLE_ADJUST_BRIGHTNESS = servingKey("enable_adjust_brightness");
    public static final String ENABLE_QUICK_DOZE = servingKey("enable_quick_doze");
    public static final String FORCE_ALL_APPS_STANDBY = servingKey("force_all_apps_standby");
    public static final String HISTORIC_DND_OFF_STATE = servingKey("historic_dnd_off_state");
    public static final String HISTORIC_DND_ON_STATE = servingKey("historic_dnd_on_state");
    public static final String HISTORIC_DRAIN_RATE = servingKey("historic_drain_rate");
    public static final String HISTORIC_ABSOLUTE_DRAIN_RATE = servingKey("historic_absolute_drain_rate");
    public static final String HISTORIC_EXTREME_SAVER_STATE = servingKey("historic_extreme_saver_state");
    public static final String HISTORIC_POWERBRAIN_ACTIVE_STATE = servingKey("historic_powerbrain_active_state");
    public static final String HISTORIC_SAVER_STATE = servingKey("historic_saver_state");
    public static final String HISTORIC_SCREEN_OFF_STATE = servingKey("historic_screen_off_state");
    public static final String HISTORIC_SCREEN_ON_STATE = servingKey("historic_screen_on_state");
    public static final String HISTORIC_AIRPLANE_MODE_ON_STATE = servingKey("historic_airplane_mode_on_state");
    public static final String HISTORIC_AIRPLANE_MODE_OFF_STATE = servingKey("historic_airplane_mode_off_state");
    public static final String IS_EXTREME_BATTERY_SAVER_ON = servingKey("is_extreme_battery_saver_on");
    public static final String POWERBRAIN_ACTIVE = servingKey("powerbrain_active");
    public static final String SCREEN_STATE = servingKey("screen_state");
    public static final String START_HOUR = servingKey("start_hour");
    public static final String START_LEVEL;
    public static final String START_WEEKDAY;
    // Maps serving tensor names back to the raw feature names.
    public static final Map FEATURE_NAME_MAP;

    static {
        servingKey("start_index");
        START_LEVEL = servingKey("start_level");
        START_WEEKDAY = servingKey("start_weekday");
        servingKey("timezone");
        // The array size, the capacity and the loop bound must all stay 27; adding a feature means
        // raising all three together.
        Pair[] pairs = new Pair[27];
        pairs[0] = new Pair(servingKey("battery_saver_on"), "battery_saver_on");
        pairs[1] = new Pair(servingKey("defer_full_backup"), "defer_full_backup");
        pairs[2] = new Pair(servingKey("defer_full_key_value_backup"), "defer_full_key_value_backup");
        pairs[3] = new Pair(servingKey("disable_aod"), "disable_aod");
        pairs[4] = new Pair(servingKey("disable_launch_boost"), "disable_launch_boost");
        pairs[5] = new Pair(servingKey("discharge_percent"), "discharge_percent");
        pairs[6] = new Pair(servingKey("dnd_state"), "dnd_state");
        pairs[7] = new Pair(servingKey("enable_adjust_brightness"), "enable_adjust_brightness");
        pairs[8] = new Pair(servingKey("enable_quick_doze"), "enable_quick_doze");
        pairs[9] = new Pair(servingKey("force_all_apps_standby"), "force_all_apps_standby");
        pairs[10] = new Pair(servingKey("historic_absolute_drain_rate"), "historic_absolute_drain_rate");
        pairs[11] = new Pair(servingKey("historic_airplane_mode_off_state"), "historic_airplane_mode_off_state");
        pairs[12] = new Pair(servingKey("historic_airplane_mode_on_state"), "historic_airplane_mode_on_state");
        pairs[13] = new Pair(servingKey("historic_dnd_off_state"), "historic_dnd_off_state");
        pairs[14] = new Pair(servingKey("historic_dnd_on_state"), "historic_dnd_on_state");
        pairs[15] = new Pair(servingKey("historic_drain_rate"), "historic_drain_rate");
        pairs[16] = new Pair(servingKey("historic_extreme_saver_state"), "historic_extreme_saver_state");
        pairs[17] = new Pair(servingKey("historic_powerbrain_active_state"), "historic_powerbrain_active_state");
        pairs[18] = new Pair(servingKey("historic_saver_state"), "historic_saver_state");
        pairs[19] = new Pair(servingKey("historic_screen_off_state"), "historic_screen_off_state");
        pairs[20] = new Pair(servingKey("historic_screen_on_state"), "historic_screen_on_state");
        pairs[21] = new Pair(servingKey("is_extreme_battery_saver_on"), "is_extreme_battery_saver_on");
        pairs[22] = new Pair(servingKey("powerbrain_active"), "powerbrain_active");
        pairs[23] = new Pair(servingKey("screen_state"), "screen_state");
        pairs[24] = new Pair(servingKey("start_hour"), "start_hour");
        pairs[25] = new Pair(servingKey("start_level"), "start_level");
        pairs[26] = new Pair(servingKey("start_weekday"), "start_weekday");
        // mapCapacity sizes the map for 27 entries, and LinkedHashMap keeps them in this insertion
        // order.
        int capacity = MapsKt.mapCapacity(27);
        Map map = new LinkedHashMap<>(capacity);
        for (int i = 0; i < 27; i++) {
            Pair pair = pairs[i];
            // All 27 keys differ, so no put overwrites an earlier one.
            map.put(pair.getFirst(), pair.getSecond());
        }
        FEATURE_NAME_MAP = map;
    }

    private static final String servingKey(String str) {
        // Combines the raw name with "serving_default_" and ":0" through Utils.concatMiddle; every
        // constant and map key goes through here, so changing it renames all of them together.
        return Utils.concatMiddle(str, "serving_default_", ":0");
    }
}
