package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The preference files of the device health levers. */
public final class DeviceHealthLeversPreferences {
    private DeviceHealthLeversPreferences() {
    }

    /**
     * The lever state: current_throttle_tier, the tier each source asked for (throttle_tier_*),
     * and the start times of throttling, dynamic power brain, network denylist and maintenance window.
     */
    public static SharedPreferences getLeverPreferences(Context context) {
        return get(context, "device_health_levers_prefs");
    }

    /** The network denylist each source asked for (by source number) and key_aggregate_result. */
    public static SharedPreferences getDenylistPreferences(Context context) {
        return get(context, "network_denylist_prefs");
    }

    /** The cached list of installed launcher apps (key_package_list, key_last_cache_timestamp_ms). */
    public static SharedPreferences getPackagePreferences(Context context) {
        return get(context, "installed_apps_prefs");
    }

    /** The sources that asked for dynamic power brain, by source name. */
    public static SharedPreferences getDynamicPowerBrainPreferences(Context context) {
        return get(context, "dynamic_powerbrain_prefs");
    }

    private static SharedPreferences get(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
