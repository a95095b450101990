package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.UserManager;

import java.time.Duration;
import java.time.Instant;

import java.util.List;

/**
 * Collection of utility methods around battery state and related functionalities.
 */
public final class BatteryUtils {
    
    
    /**
     * The shared logger for these helpers. logRuntime logs at fine level, so its output appears
     * only when fine logging is enabled.
     */
    public static final GoogleLogger LOGGER =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/utils/Utils");
    
    /**
     * Returns the battery level in percent from a battery status intent, or -1 if the level or
     * the scale is missing.
     */
    public static int getBatteryPercent(Intent batteryStatus) {
        int level = batteryStatus.getIntExtra("level", -1);
        int scale = batteryStatus.getIntExtra("scale", -1);
        return computePercent(level, scale);
    }

    public static int computePercent(int level, int scale) {
        // Yields -1 when either extra is missing. Otherwise the level is scaled to 0..100 and
        // rounded half up, so level 3 of scale 7 gives 42.857, which becomes 43.
        return (level == -1 || scale == -1) ? -1 : (int) Math.round(level / (double) scale * 100);
    }

    public static int getBatteryPercent(Context context) {
        Intent batteryStatus = getBatteryChangedIntent(context);
        // A missing sticky battery intent gives the same -1 as a missing extra.
        return (batteryStatus == null) ? -1 : getBatteryPercent(batteryStatus);
    }

    public static Intent getBatteryChangedIntent(Context context) {
        // A null receiver only returns the current sticky battery intent.
        return context.registerReceiver(
                /* BroadcastReceiver */ null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
    
    public static SharedPreferences getRemainingTimePrefs(Context context) {
        return context.getSharedPreferences("remaining_time_prefs", Context.MODE_PRIVATE);
    }
    
    public static void logRuntime(GoogleLogger logger, String message, Instant startTime) {
        // The elapsed milliseconds are passed as the message's only format argument. A startTime
        // later than now yields a negative value.
        Duration duration = Duration.between(startTime, Instant.now());
        logger.atFine()
                .withInjectedLogSite("com/google/android/apps/turbo/nudges/utils/Utils", "logRuntime", 157,
                        "Utils.java")
                .log(message, duration.toMillis());
    }
    
    /** Returns {@code true} if the device is plugged into a power source. */
    public static boolean isCharging(Context context) {
        Intent batteryStatus = getBatteryChangedIntent(context);
        // Without a sticky battery intent, the device is reported as not charging.
        return (batteryStatus != null) && isPlugged(batteryStatus);
    }
    
    /** Returns true if a {@code PLUGGED} value of a battery changed intent is considered charging. */
    public static boolean isPluggedType(int plugged) {
        // The default -1 from isPlugged matches none of these values. Dock power counts only on
        // SDK levels strictly above TIRAMISU.
        return plugged == BatteryManager.BATTERY_PLUGGED_AC
                || plugged == BatteryManager.BATTERY_PLUGGED_USB
                || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS
                || (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU
                        && plugged == BatteryManager.BATTERY_PLUGGED_DOCK);
    }
    
    /** Returns true if {@code PLUGGED} extra of a battery changed intent is considered charging. */
    public static boolean isPlugged(Intent batteryStatus) {
        return isPluggedType(batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
    }
    
    public static boolean isSystemUser2(Context context) {
        return context.getSystemService(UserManager.class).isSystemUser();
    }
    
    public static boolean isNonSystemManagedProfile(Context context) {
        return context.getSystemService(UserManager.class).isManagedProfile()
                && !isSystemUser2(context);
    }
    
    public static boolean isFeatureEnabledForUser(Context context) {
        // This is true only when the multi-user filter is on and the user is not the system user.
        return PersonalizeModelConfig.INSTANCE.getConfig().isMultiUserFilterEnabled()
                && !isSystemUser2(context);
    }
    
    /** Whether this user's device runs the start-up jobs: not when the multi-user filter excludes it. */
    public static boolean isEligibleDevice(Context context) {
        return !isFeatureEnabledForUser(context);
    }

    public static double[] toDoubleArray(List<Double> doubles) {
        return doubles.stream().mapToDouble(Double::doubleValue).toArray();
    }
    
    /** Returns the current power mode: 2 in power save mode, 3 otherwise. */
    public static int getPowerMode(Context context) {
        boolean isPowerSaver = context.getSystemService(PowerManager.class).isPowerSaveMode();
        return isPowerSaver
                ? 2
                : 3;
    }
}
