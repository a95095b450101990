/*
 * Builds a battery saver policy from feature flags and stored user preferences and hands it to
 * PowerManager, alongside small battery, account and logging helpers. buildPolicyConfig first
 * builds a base policy from flag values, then, if both a flag and a preference allow it, rebuilds
 * the policy field by field, with any stored preference value taking precedence over the base
 * value. applyAdaptivePowerSavePolicy checks the power saver permission before building and
 * sending that policy. Battery level and charging state come from the sticky battery broadcast
 * Intent. Maintenance window calls and applyConfig delegate to BatterySaverUtils2, and no state is
 * kept between calls.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatterySaverPolicyConfig;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;

public class BatterySaverUtils extends BatterySaverHelpers {
    /**
     * Joins the two preference values into a per-core spec: core 0 as "0:value" and core 4 as
     * "4:value", separated by a slash. For example, "1200000" and "1800000" give
     * "0:1200000/4:1800000", and "1200000" with "-1" gives "0:1200000". Values must be stored as
     * Strings. A non-numeric string makes Long.valueOf throw NumberFormatException, which is not
     * caught here.
     */
    private static String buildCpuFreqSpec(final Map<String, ?> overrides, final String core0Key, final String core4Key) {
        if (overrides.containsKey(core0Key) || overrides.containsKey(core4Key)) {
            final StringBuilder cpuFreqBuilder = new StringBuilder();
            final String core0Speed = (String)overrides.get(core0Key);
            if (core0Speed != null) {
                final long core0SpeedValue = Long.valueOf(core0Speed);
                // -1 leaves that core out of the spec.
                if (core0SpeedValue != -1L) {
                    cpuFreqBuilder.append("0:");
                    cpuFreqBuilder.append(core0SpeedValue);
                }
            }
            final String core4Speed = (String)overrides.get(core4Key);
            if (core4Speed != null) {
                final long core4SpeedValue = Long.valueOf(core4Speed);
                if (core4SpeedValue != -1L) {
                    // The slash is written only when a core 0 entry precedes it, so a spec with
                    // only core 4 reads "4:value".
                    if (cpuFreqBuilder.length() != 0) {
                        cpuFreqBuilder.append("/");
                    }
                    cpuFreqBuilder.append("4:");
                    cpuFreqBuilder.append(core4SpeedValue);
                }
            }
            if (cpuFreqBuilder.length() != 0) {
                return cpuFreqBuilder.toString();
            }
        }
        // Null is returned when neither key is stored or both values are -1, so the caller falls
        // back to the base policy's spec.
        return null;
    }

    private static boolean hasPowerSaverPermission(Context ctx) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ctx.checkSelfPermission("android.permission.POWER_SAVER") == 0;
    }

    /**
     * Callers get the base policy unless both override gates pass. In that case every field is set
     * again, from preferences where present and from the base policy otherwise.
     */
    public static final BatterySaverPolicyConfig buildPolicyConfig(Context ctx) {
        // Runs before any flag is read below.
        FlagDefinition.initialize(ctx.getApplicationContext());

        // Follows the same format and -1 rule as buildCpuFreqSpec, but reads flag values instead
        // of preferences.
        final StringBuilder interactiveCpuFreq = new StringBuilder();
        if (AdaptiveBatterySaverPolicyFlagsProvider.interactiveCore0Speed() != -1L) {
            interactiveCpuFreq.append("0:");
            interactiveCpuFreq.append(AdaptiveBatterySaverPolicyFlagsProvider.interactiveCore0Speed());
        }
        if (AdaptiveBatterySaverPolicyFlagsProvider.interactiveCore4Speed() != -1L) {
            if (interactiveCpuFreq.length() != 0) {
                interactiveCpuFreq.append('/');
            }
            interactiveCpuFreq.append("4:");
            interactiveCpuFreq.append(AdaptiveBatterySaverPolicyFlagsProvider.interactiveCore4Speed());
        }
        final StringBuilder noninteractiveCpuFreq = new StringBuilder();
        if (AdaptiveBatterySaverPolicyFlagsProvider.noninteractiveCore0Speed() != -1L) {
            noninteractiveCpuFreq.append("0:");
            noninteractiveCpuFreq.append(AdaptiveBatterySaverPolicyFlagsProvider.noninteractiveCore0Speed());
        }
        if (AdaptiveBatterySaverPolicyFlagsProvider.noninteractiveCore4Speed() != -1L) {
            if (noninteractiveCpuFreq.length() != 0) {
                noninteractiveCpuFreq.append('/');
            }
            noninteractiveCpuFreq.append("4:");
            noninteractiveCpuFreq.append(AdaptiveBatterySaverPolicyFlagsProvider.noninteractiveCore4Speed());
        }
        final BatterySaverPolicyConfig.Builder builder = new BatterySaverPolicyConfig.Builder();
        builder.setAdjustBrightnessFactor((float)AdaptiveBatterySaverPolicyFlagsProvider.instance.get().adjustBrightnessFactor())
                .setAdvertiseIsEnabled(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().advertiseIsEnabled())
                .setDeferFullBackup(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().deferFullBackup())
                .setDeferKeyValueBackup(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().deferKeyValueBackup())
                .setDisableAnimation(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().disableAnimation())
                .setDisableAod(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().disableAod())
                .setDisableLaunchBoost(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().disableLaunchBoost())
                .setDisableOptionalSensors(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().disableOptionalSensors())
                .setDisableSoundTrigger(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().disableSoundTrigger())
                .setDisableVibration(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().disableVibration())
                .setEnableAdjustBrightness(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().enableAdjustBrightness())
                .setEnableDataSaver(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().enableDataSaver())
                .setEnableFirewall(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().enableFirewall())
                .setEnableQuickDoze(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().enableQuickDoze())
                .setForceAllAppsStandby(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().forceAllAppsStandby())
                .setForceBackgroundCheck(AdaptiveBatterySaverPolicyFlagsProvider.instance.get().forceBackgroundCheck())
                .setLocationMode((int)AdaptiveBatterySaverPolicyFlagsProvider.instance.get().locationMode());
        // Empty specs are not added, so the base policy can lack "cpufreq-i" or "cpufreq-n". The
        // lookups at 148 and 155 then return null, and that setting is also left out of the
        // overridden policy.
        if (interactiveCpuFreq.length() != 0) {
            builder.addDeviceSpecificSetting("cpufreq-i", interactiveCpuFreq.toString());
        }
        if (noninteractiveCpuFreq.length() != 0) {
            builder.addDeviceSpecificSetting("cpufreq-n", noninteractiveCpuFreq.toString());
        }
        final BatterySaverPolicyConfig aosppolicy = builder.build();
        // Defaults to true, so overrides apply unless the user has stored false. The flag checked
        // on the next line must also be true.
        final boolean overridesEnabled = android.preference.PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("key_overrides_enabled", true);
        if (AdaptiveBatterySaverPolicyFlagsProvider.instance.get().overridesEnabled() && overridesEnabled) {
            // The casts below assume each key's stored type: Integer for brightness, String for
            // location mode and core speeds, Boolean for the rest. A value of another type throws
            // ClassCastException.
            final Map<String, ?> overrides = android.preference.PreferenceManager.getDefaultSharedPreferences(ctx).getAll();
            final BatterySaverPolicyConfig.Builder overriddenBuilder = new BatterySaverPolicyConfig.Builder();
            Integer adjustBrightnessFactor = (Integer)overrides.get("key_adjust_brightness_factor");
            // The factor is stored as a whole percentage, so a stored 75 becomes 0.75f.
            overriddenBuilder.setAdjustBrightnessFactor((adjustBrightnessFactor == null) ? aosppolicy.getAdjustBrightnessFactor() : (((int)adjustBrightnessFactor) / 100f));
            final String locationModeString = (String)overrides.get("key_location_mode");
            // Location mode is stored as a numeric string and parsed. A non-numeric value throws
            // NumberFormatException.
            overriddenBuilder.setLocationMode((locationModeString == null) ? aosppolicy.getLocationMode() : Integer.valueOf(locationModeString));
            final Boolean deferKeyValueBackup = (Boolean)overrides.get("key_defer_full_key_value_backup");
            overriddenBuilder.setDeferKeyValueBackup((deferKeyValueBackup == null) ? aosppolicy.getDeferKeyValueBackup() : deferKeyValueBackup);
            final Boolean deferFullBackup = (Boolean)overrides.get("key_defer_full_backup");
            overriddenBuilder.setDeferFullBackup((deferFullBackup == null) ? aosppolicy.getDeferFullBackup() : deferFullBackup);
            final Boolean advertiseIsEnabled = (Boolean)overrides.get("key_advertise_is_enabled");
            overriddenBuilder.setAdvertiseIsEnabled((advertiseIsEnabled == null) ? aosppolicy.getAdvertiseIsEnabled() : advertiseIsEnabled);
            final Boolean disableAnimation = (Boolean)overrides.get("key_disable_animation");
            overriddenBuilder.setDisableAnimation((disableAnimation == null) ? aosppolicy.getDisableAnimation() : disableAnimation);
            final Boolean disableAod = (Boolean)overrides.get("key_disable_aod");
            overriddenBuilder.setDisableAod((disableAod == null) ? aosppolicy.getDisableAod() : disableAod);
            final Boolean disableLaunchBoost = (Boolean)overrides.get("key_disable_launch_boost");
            overriddenBuilder.setDisableLaunchBoost((disableLaunchBoost == null) ? aosppolicy.getDisableLaunchBoost() : disableLaunchBoost);
            final Boolean disableOptionalSensors = (Boolean)overrides.get("key_disable_optional_sensors");
            overriddenBuilder.setDisableOptionalSensors((disableOptionalSensors == null) ? aosppolicy.getDisableOptionalSensors() : disableOptionalSensors);
            final Boolean disableSoundTrigger = (Boolean)overrides.get("key_disable_sound_trigger");
            overriddenBuilder.setDisableSoundTrigger((disableSoundTrigger == null) ? aosppolicy.getDisableSoundTrigger() : disableSoundTrigger);
            final Boolean disableVibration = (Boolean)overrides.get("key_disable_vibration");
            overriddenBuilder.setDisableVibration((disableVibration == null) ? aosppolicy.getDisableVibration() : disableVibration);
            final Boolean enableAdjustBrightness = (Boolean)overrides.get("key_enable_adjust_brightness");
            overriddenBuilder.setEnableAdjustBrightness((enableAdjustBrightness == null) ? aosppolicy.getEnableAdjustBrightness() : enableAdjustBrightness);
            final Boolean enableDataSaver = (Boolean)overrides.get("key_enable_data_saver");
            overriddenBuilder.setEnableDataSaver((enableDataSaver == null) ? aosppolicy.getEnableDataSaver() : enableDataSaver);
            final Boolean enableFirewall = (Boolean)overrides.get("key_enable_firewall");
            overriddenBuilder.setEnableFirewall((enableFirewall == null) ? aosppolicy.getEnableFirewall() : enableFirewall);
            final Boolean enableQuickDoze = (Boolean)overrides.get("key_enable_quickdoze");
            overriddenBuilder.setEnableQuickDoze((enableQuickDoze == null) ? aosppolicy.getEnableQuickDoze() : enableQuickDoze);
            final Boolean forceAllAppsStandby = (Boolean)overrides.get("key_force_all_apps_standby");
            overriddenBuilder.setForceAllAppsStandby((forceAllAppsStandby == null) ? aosppolicy.getForceAllAppsStandby() : forceAllAppsStandby);
            final Boolean forceBackgroundCheck = (Boolean)overrides.get("key_force_background_check");
            overriddenBuilder.setForceBackgroundCheck((forceBackgroundCheck == null) ? aosppolicy.getForceBackgroundCheck() : forceBackgroundCheck);
            // An override spec replaces the base spec for that mode as a whole. For example, a
            // base of "0:1000/4:2000" with only core 0 overridden to "1500" yields "0:1500", and
            // the base core 4 value is dropped.
            String spec = buildCpuFreqSpec(overrides, "key_noninteractive_core_0_speed", "key_noninteractive_core_4_speed");
            if (spec == null) {
                spec = aosppolicy.getDeviceSpecificSettings().get("cpufreq-n");
            }
            if (spec != null) {
                overriddenBuilder.addDeviceSpecificSetting("cpufreq-n", spec);
            }
            spec = buildCpuFreqSpec(overrides, "key_interactive_core_0_speed", "key_interactive_core_4_speed");
            if (spec == null) {
                spec = aosppolicy.getDeviceSpecificSettings().get("cpufreq-i");
            }
            if (spec != null) {
                overriddenBuilder.addDeviceSpecificSetting("cpufreq-i", spec);
            }
            return overriddenBuilder.build();
        }
        // Returned when either the flag or the preference turns overrides off.
        return aosppolicy;
    }

    // The power brain maintenance window's calls, answered by the power brain copy, BatterySaverUtils2.
    public static boolean isDeviceInteractive(Context ctx) {
        return BatterySaverUtils2.isDeviceInteractive(ctx);
    }

    public static boolean updateMaintenanceWindowPolicy(Context ctx) {
        return BatterySaverUtils2.updateMaintenanceWindowPolicy(ctx);
    }

    public final boolean applyConfig(Context ctx, boolean ignoreState) {
        // Each call creates a new BatterySaverUtils2 and passes ignoreState through unchanged.
        return new BatterySaverUtils2().updateBatterySaverPolicyConfig(ctx, ignoreState);
    }

    /**
     * Returns false when the permission is missing or the call fails. Otherwise it returns the
     * value from PowerManager.
     */
    public static final boolean setAdaptivePowerSaveEnabled(Context ctx, boolean enabled) {
        if (hasPowerSaverPermission(ctx)) {
            final PowerManager pm = ctx.getSystemService(PowerManager.class);
            try {
                return pm.setAdaptivePowerSaveEnabled(enabled);
            }
            catch (Exception | NoSuchMethodError ex) {
                CrashReporter.reportCrash(ex);
                Log.e("turbo_bs_utils", "Unable to call setAdaptivePowerSaveEnabled, APIs may be out of sync", ex);
            }
        }
        return false;
    }

    public static final boolean applyAdaptivePowerSavePolicy(Context ctx) {
        // A missing permission is reported and logged, and the method returns false rather than
        // throwing. The policy is never built in that case.
        if (!hasPowerSaverPermission(ctx)) {
            final SecurityException ex = new SecurityException("Turbo installed without power_saver permission");
            CrashReporter.reportCrash(ex);
            Log.e("turbo_bs_utils", "Turbo installed without power_saver permission");
            return false;
        }
        // Flags and preferences are read afresh on every call, so the policy reflects the current
        // settings.
        final BatterySaverPolicyConfig policy = buildPolicyConfig(ctx);
        final PowerManager pm = ctx.getSystemService(PowerManager.class);
        try {
            return pm.setAdaptivePowerSavePolicy(policy);
        }
        catch (Exception | NoSuchMethodError ex2) {
            CrashReporter.reportCrash(ex2);
            Log.e("turbo_bs_utils", "Unable to call setAdaptivePowerSavePolicy, APIs may be out of sync", ex2);
            return false;
        }
    }

    /**
     * Rounds level/scale as a percentage. For example, level 57 with scale 100 gives 57, and level
     * 1 with scale 3 gives 33.33, which rounds to 33.
     */
    public static int computeBatteryPercentage(Intent batteryIntent) {
        final int level = batteryIntent.getIntExtra("level", -1);
        final int scale = batteryIntent.getIntExtra("scale", -1);
        // If either extra is missing, the default -1 is read and the method returns -1.
        if (level != -1 && scale != -1) {
            return (int)Math.round((double)level / (double)scale * 100.0);
        }
        return -1;
    }

    public static boolean isPluggedIn(Intent batteryIntent) {
        // A missing "plugged" extra reads as -1, which isChargerPlugType rejects, so the result is
        // false.
        return isChargerPlugType(batteryIntent.getIntExtra("plugged", -1));
    }

    /**
     * Each element must be a Double. A null element throws NullPointerException on unboxing, and
     * another type throws ClassCastException. An empty list gives an empty array.
     */
    public static double[] toDoubleArray(List list) {
        final int size = list.size();
        final double[] values = new double[size];
        for (int i = 0; i < size; i++) {
            values[i] = (Double)list.get(i);
        }
        return values;
    }

    public static int getBatteryPercentage(Context ctx) {
        final Intent batteryIntent = getBatteryStatusIntent(ctx);
        // With no sticky battery broadcast available, the method returns -1, matching
        // computeBatteryPercentage's missing-extra result.
        if (batteryIntent == null) {
            return -1;
        }
        return computeBatteryPercentage(batteryIntent);
    }

    public static boolean isDeviceCharging(Context ctx) {
        final Intent batteryIntent = getBatteryStatusIntent(ctx);
        // With no broadcast, the device is treated as not charging.
        if (batteryIntent == null) {
            return false;
        }
        return isPluggedIn(batteryIntent);
    }

    // Reads the sticky battery broadcast without registering a receiver.
    public static Intent getBatteryStatusIntent(Context ctx) {
        return ctx.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    // Returns null when account lookup is disabled or fails.
    public static Account[] getGoogleAccounts(Context ctx) {
        // Stays null unless the whole fetch succeeds, so a partly filled array is never returned.
        Account[] accounts = null;
        try {
            if (GoogleAccountFlagsProvider.instance.get().accountsEnabled()) {
                Checks.checkArgument(!"com.google".isEmpty());
                final int requiredVersion = PlayServicesVersion.requiredVersionCode;
                // Can throw PlayServicesRepairableException or PlayServicesNotAvailableException.
                // Both are caught at 297, and the method returns null.
                PlayServicesAvailability.ensureAvailable(ctx);
                Checks.checkNotNull(ctx);
                final ContentProviderClient client = ctx.getContentResolver()
                        .acquireContentProviderClient("com.google.android.gms.auth.accounts");
                // A missing provider raises RemoteException, which is caught below, so the method
                // returns null.
                if (client == null) {
                    throw new RemoteException("The com.google.android.gms.auth.accounts provider is not available.");
                }
                Account[] fetchedAccounts;
                try {
                    // Invokes the provider's "get_accounts" method with the account type as its
                    // argument and an empty Bundle as extras.
                    final Bundle result = client.call("get_accounts", "com.google", new Bundle());
                    if (result == null) {
                        throw new RemoteException("Null result from AccountChimeraContentProvider");
                    }
                    final Parcelable[] parcelables = result.getParcelableArray("accounts");
                    if (parcelables == null) {
                        throw new RemoteException("Key_Accounts is Null");
                    }
                    // An empty parcelable array yields an empty, non-null result.
                    fetchedAccounts = new Account[parcelables.length];
                    for (int i = 0; i < parcelables.length; i++) {
                        // An element that is not an Account throws ClassCastException. The catch
                        // at 287 logs it and rethrows it as a RemoteException.
                        fetchedAccounts[i] = (Account)parcelables[i];
                    }
                }
                catch (RemoteException e) {
                    AuthLog.instance.error("GoogleAuthUtil", "RemoteException when fetching accounts", e);
                    throw e;
                }
                catch (Exception e) {
                    AuthLog.instance.error("GoogleAuthUtil", "Exception when getting accounts", e);
                    // String.valueOf turns a null message into "null", so concat never receives
                    // null.
                    throw new RemoteException("Accounts ContentProvider failed: ".concat(String.valueOf(e.getMessage())));
                }
                finally {
                    // Releases the client on success and on every throw out of the try block.
                    client.release();
                }
                accounts = fetchedAccounts;
            }
        }
        catch (RemoteException | SecurityException | PlayServicesRepairableException | PlayServicesNotAvailableException e) {
            // Every listed exception is logged as a warning, and the method falls through to
            // return null.
            Log.w("turbo_utils", "could not get google accounts", e);
        }
        return accounts;
    }

    public static boolean isBatteryLoggingEnabled(Context ctx) {
        // Mode 0 is Context.MODE_PRIVATE. Both stored flags must be true, and each defaults to
        // false when absent.
        final SharedPreferences prefs = ctx.getSharedPreferences("logging_permissions", 0);
        return prefs.getBoolean("swaa_battery_logging_enabled", false)
                && prefs.getBoolean("checkbox_battery_logging_enabled", false);
    }

    // Builds an elapsed-time message; the message is not emitted anywhere.
    public static void traceDuration(String label, Instant start) {
        // The duration is negative if start lies after the current instant.
        final long elapsedMillis = Duration.between(start, Instant.now()).toMillis();
        // A null label counts as "null", four characters, which is also what append writes for it.
        final int labelLength = String.valueOf(label).length();
        // The capacity adds 24 characters to the label length to leave room for ": ", the number
        // and "ms".
        new StringBuilder(labelLength + 24).append(label).append(": ").append(elapsedMillis).append("ms").toString();
    }

    // 2 while power save mode is on, 3 otherwise.
    public static int getPowerSaveModeState(Context ctx) {
        if (ctx.getSystemService(PowerManager.class).isPowerSaveMode()) {
            return 2;
        }
        return 3;
    }

    // AC, USB and wireless plug types.
    public static boolean isChargerPlugType(int plugged) {
        // The plug type values are matched exactly, so a combined value such as 3, as well as 0 or
        // the -1 default, gives false.
        return plugged == 1 || plugged == 2 || plugged == 4;
    }
}
