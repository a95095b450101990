/*
 * Builds Android battery saver policies from flag defaults plus optional preference overrides, and
 * pushes them to PowerManager's adaptive power save API. createConfigBuilder is the common source
 * for every policy here. buildPolicyConfig adjusts its result for device idle state,
 * updateMaintenanceWindowPolicy clears forced app standby, and applyBatterySaverPolicy records the
 * standby and quick doze choices in preferences before applying them. The public methods that
 * change system state first pass the cached POWER_SAVER permission check, and return false when it
 * is missing or when the platform call throws. buildPolicyProto flattens the same config,
 * including the cpufreq-i and cpufreq-n strings, into a proto with per-core speeds.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BatterySaverPolicyConfig;
import android.os.PowerManager;
import android.text.format.DateFormat;


import java.util.Locale;
import java.util.Map;
import android.util.ArrayMap;

public final class BatterySaverUtils2 {
  /**
   * Shared by all logging paths in this class; each message builds its own log site, so no other
   * logging state is kept.
   */
  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils");
  /**
   * Holds true once the permission has been seen as granted. A false value is never trusted, so a
   * denied result is queried again on each call. Being static, a cached grant lasts for the life
   * of the process.
   */
  private static boolean powerSaverPermissionCached = false;

  /**
   * Renders a millisecond epoch time for log messages. It uses the US-locale best pattern for a
   * month, day and year skeleton plus 24-hour time with seconds, so field order follows that
   * locale rather than the device's.
   */
  public static String formatTimestamp(long timeMillis) {
    return DateFormat.format(DateFormat.getBestDateTimePattern(
        Locale.US, "MMM dd,yyyy HH:mm:ss"), timeMillis)
        .toString();
  }
  
  /**
   * Saves the standby and quick doze choices with a timestamp, then hands the config to
   * PowerManager and returns its result. Preferences are written before the platform call, so they
   * reflect the attempted policy even when that call fails. On any Exception, or a
   * NoSuchMethodError when the running platform lacks the method, it logs a warning and a config
   * summary, then returns false.
   */
  static final boolean applyBatterySaverPolicy(Context context, BatterySaverPolicyConfig config) {
    PowerManager pm = context.getSystemService(PowerManager.class);
    boolean forceAppsStandby = config.getForceAllAppsStandby();
    boolean quickDoze = config.getEnableQuickDoze();
    GoogleLogger logger;
    LoggingApi i;
    try {
      // pref_last_interactive stores the forceAllAppsStandby value as given. The timestamp key
      // written also depends on that flag, so enabling and disabling each keep their own last
      // time. apply() updates memory at once and writes to disk asynchronously, so this step does
      // not wait on storage.
      PowerBrainPreferences.getSharedPreferences(context)
          .edit()
          .putBoolean("pref_last_interactive", forceAppsStandby)
          .putBoolean("pref_last_quick_doze", quickDoze)
          .putLong(
              forceAppsStandby ?
                  "pref_last_fas_enable_timestamp" : "pref_last_fas_disable_timestamp",
              System.currentTimeMillis())
          .apply();
      // Returns the platform's own boolean; only a thrown error takes the logging path below.
      return pm.setAdaptivePowerSavePolicy(config);
    } catch (Exception | NoSuchMethodError e) {
      logger = BatterySaverUtils2.logger;
      i = ((LoggingApi) ((LoggingApi) ((LoggingApi) logger
          .atWarning())
          .withCause(e))
          .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
              "updateBatterySaverPolicy",
              147,
              "BatterySaverUtils.java"));
    }
    // Reached only after the catch, since the try block returns directly on success.
    i.log("Unable to call setAdaptivePowerSavePolicy()");
    i = (LoggingApi) ((LoggingApi) logger
        .atInfo())
        .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
            "updateBatterySaverPolicy",
            150,
            "BatterySaverUtils.java");
    // Adds the current formatted time and the failed config's standby and quick doze values, so
    // the warning above can be matched to what was attempted.
    i.log("updateConfig:%s forceAppsStandby=%b, quickDoze=%b",
        formatTimestamp(System.currentTimeMillis()), forceAppsStandby, quickDoze);
    return false;
  }

  /**
   * Reports whether the device counts as active. With the useDeviceIdleMode flag on, any state
   * outside Doze counts as active, even with the screen off; otherwise PowerManager's interactive
   * state decides.
   */
  public static final boolean isDeviceInteractive(Context context) {
    PowerManager pm =
        context.getApplicationContext().getSystemService(PowerManager.class);
    return PowerBrainIdleFlags.instance.flags().useDeviceIdleMode()
        ? !pm.isDeviceIdleMode()
        : pm.isInteractive();
  }

  /**
   * Applies the full flag and override config with forceAllAppsStandby cleared, whatever the
   * flags, preferences or idle state say. Returns false without touching the system when the
   * permission is missing, else the result of applyBatterySaverPolicy.
   */
  public static final boolean updateMaintenanceWindowPolicy(Context context) {
    GoogleLogger logger;
    if (!BatterySaverUtils2.hasPowerSaverPermission(context)) {
      logger = BatterySaverUtils2.logger;
      LoggingApi i = (LoggingApi) ((LoggingApi) logger
          .atWarning())
          .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
              "updateBatterySaverPolicyConfigForMaintenanceWindow",
              121,
              "BatterySaverUtils.java");
      i.log("Turbo installed without power_saver permission");
      return false;
    } else {
      BatterySaverPolicyConfig.Builder config =
          BatterySaverUtils2.createConfigBuilder(context);
      // The builder already carries any preference overrides, so clearing standby here takes
      // precedence over both flags and overrides.
      boolean applied =
          applyBatterySaverPolicy(context,
              config.setForceAllAppsStandby(false).build());
      return applied;
    }
  }

  /**
   * Builds the effective policy. When ignoreState is false and the disableForceStandbyWhenIdle
   * flag is on, a device that isDeviceInteractive reports as inactive gets forceAllAppsStandby
   * turned off; otherwise the builder's value stands. Example: flag on, useDeviceIdleMode on and
   * the device in Doze, so the result has standby false even if flags or overrides set it true.
   */
  public static final BatterySaverPolicyConfig buildPolicyConfig(Context context, boolean ignoreState) {
    BatterySaverPolicyConfig.Builder result =
        BatterySaverUtils2.createConfigBuilder(context);
    // ignoreState is tested first, so neither the flag nor the device state is read when it is
    // true.
    if (!ignoreState && PowerBrainIdleFlags.disableForceStandbyWhenIdle()) {
      boolean interactive = BatterySaverUtils2.isDeviceInteractive(context);
      if (!interactive) {
        result.setForceAllAppsStandby(false);
      }
    }

    return result.build();
  }

  /**
   * Turns the platform adaptive battery saver on or off and returns what PowerManager reports. The
   * permission check comes first, so without it neither the maintenance policy nor the enable call
   * runs.
   */
  public static final boolean setAdaptiveBatterySaverEnabled(Context context, boolean enable, ChargingPolicy reason) {
    GoogleLogger logger;
    if (!BatterySaverUtils2.hasPowerSaverPermission(context)) {
      logger = BatterySaverUtils2.logger;
      LoggingApi i = (LoggingApi) ((LoggingApi) logger
          .atWarning())
          .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
              "setAdaptiveBatterySaverEnabled",
              82,
              "BatterySaverUtils.java");
      i.log("No power_saver permission for Turbo");
      return false;
    }
    // Eco mode first applies the maintenance window policy, ignoring its result, and then enables
    // saver whatever value enable had, so the policy is in place before the enable call.
    if (reason == ChargingPolicy.ENABLE_ECO_MODE) {
      BatterySaverUtils2.updateMaintenanceWindowPolicy(context);
      enable = true;
    }

    PowerManager pm = context.getSystemService(PowerManager.class);
    // Exceptions and NoSuchMethodError are logged and reported as false rather than thrown to the
    // caller.
    try {
      return pm.setAdaptivePowerSaveEnabled(enable);
    } catch (Exception | NoSuchMethodError e) {
      logger = BatterySaverUtils2.logger;
      LoggingApi i = (LoggingApi) ((LoggingApi) ((LoggingApi) logger
          .atWarning())
          .withCause(e))
          .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
              "setAdaptiveBatterySaverEnabled",
              98,
              "BatterySaverUtils.java");
      i.log("Failed to invoke setAdaptivePowerSaveEnabled()");
      return false;
    }
  }

  /**
   * Joins two preference values into the cpufreq form 0:speed and 4:speed separated by a slash.
   * Returns null when neither key exists or both values are -1, so the caller can fall back to the
   * flag string. Values must be Strings holding whole numbers: another type fails the cast, and a
   * non-numeric string makes Long.valueOf throw NumberFormatException to the caller. Example: low
   * "1200" and high "-1" give "0:1200"; low "1200" and high "2000" give "0:1200/4:2000".
   */
  private static String buildCpuSpeedSetting(Map<String, ?> flags, String lowCoreKey, String highCoreKey) {
    if (flags.containsKey(lowCoreKey) || flags.containsKey(highCoreKey)) {
      StringBuilder speedBuilder = new StringBuilder();
      String lowCoreOverrideStr = (String) flags.get(lowCoreKey);
      if (lowCoreOverrideStr != null) {
        // -1 means no override for this core; a key mapped to null is treated like an absent key.
        long lowCoreOverride = Long.valueOf(lowCoreOverrideStr).longValue();
        if (lowCoreOverride != -1L) {
          speedBuilder.append("0:");
          speedBuilder.append(lowCoreOverride);
        }
      }

      String highCoreOverrideStr = (String) flags.get(highCoreKey);
      if (highCoreOverrideStr != null) {
        long highCoreOverride = Long.valueOf(highCoreOverrideStr).longValue();
        if (highCoreOverride != -1L) {
          // The separator goes in only after an existing core 0 part, so a lone core 4 value gives
          // "4:2000" with no leading slash.
          if (speedBuilder.length() != 0) {
            speedBuilder.append("/");
          }

          speedBuilder.append("4:");
          speedBuilder.append(highCoreOverride);
        }
      }

      // Both keys present but both -1 leaves the builder empty, which falls through to null.
      if (speedBuilder.length() != 0) {
        return speedBuilder.toString();
      }
    }
    return null;
  }

  /**
   * checkSelfPermission runs on the first call and on every call while the answer is denied; after
   * one granted answer the cached true is returned without asking again.
   */
  private static boolean hasPowerSaverPermission(Context context) {
    if (!BatterySaverUtils2.powerSaverPermissionCached) {
      BatterySaverUtils2.powerSaverPermissionCached =
          context.checkSelfPermission("android.permission.POWER_SAVER")
              == PackageManager.PERMISSION_GRANTED;
    }

    return BatterySaverUtils2.powerSaverPermissionCached;
  }

  /**
   * Returns a config builder filled from BatterySaverFlags, possibly replaced by preference
   * overrides. Each cpufreq string includes only speeds not equal to -1 and is added only when
   * non-empty. When the overridesEnabled flag is off or the key_overrides_enabled preference is
   * false, the flag-based builder is returned as is. Otherwise a fresh builder is filled field by
   * field, each taking the stored preference when present and the flag value when not.
   */
  private static final BatterySaverPolicyConfig.Builder createConfigBuilder(Context context) {
    // Runs before any flag read below, and with the application context rather than the caller's.
    PhenotypeFlag.init(context.getApplicationContext());
    // Example: core 0 speed 1200 and core 4 speed -1 give "0:1200"; both at -1 leave the string
    // empty and no cpufreq-i setting is added.
    StringBuilder interactiveSetting = new StringBuilder();
    long interactiveLowCoreSetting = BatterySaverFlags.interactiveCore0Speed();
    if (interactiveLowCoreSetting != -1L) {
      interactiveSetting.append("0:");
      interactiveSetting.append(interactiveLowCoreSetting);
    }

    long interactiveHighCoreSetting = BatterySaverFlags.interactiveCore4Speed();
    if (interactiveHighCoreSetting != -1L) {
      if (interactiveSetting.length() != 0) {
        interactiveSetting.append('/');
      }

      interactiveSetting.append("4:");
      interactiveSetting.append(interactiveHighCoreSetting);
    }

    // Follows the same rules as the interactive string and becomes the cpufreq-n value.
    StringBuilder nonInteractiveSetting = new StringBuilder();

    long nonInteractiveLowCoreSetting = BatterySaverFlags.nonInteractiveCore0Speed();
    if (nonInteractiveLowCoreSetting != -1L) {
      nonInteractiveSetting.append("0:");
      nonInteractiveSetting.append(nonInteractiveLowCoreSetting);
    }

    long nonInteractiveHighCoreSetting = BatterySaverFlags.nonInteractiveCore4Speed();
    if (nonInteractiveHighCoreSetting != -1L) {
      if (nonInteractiveSetting.length() != 0) {
        nonInteractiveSetting.append('/');
      }

      nonInteractiveSetting.append("4:");
      nonInteractiveSetting.append(nonInteractiveHighCoreSetting);
    }

    BatterySaverPolicyConfig.Builder configBuilder = new BatterySaverPolicyConfig.Builder();
    // The brightness factor and location mode flags are cast to the float and int types the
    // builder takes; all other fields are passed straight through.
    configBuilder.setAdjustBrightnessFactor((float) BatterySaverFlags.instance
        .flags()
        .adjustBrightnessFactor())
        .setAdvertiseIsEnabled(BatterySaverFlags.instance
            .flags()
            .advertiseIsEnabled())
        .setDeferFullBackup(BatterySaverFlags.instance
            .flags()
            .deferFullBackup())
        .setDeferKeyValueBackup(BatterySaverFlags.instance
            .flags()
            .deferKeyValueBackup())
        .setDisableAnimation(BatterySaverFlags.instance
            .flags()
            .disableAnimation())
        .setDisableAod(BatterySaverFlags.instance
            .flags()
            .disableAod())
        .setDisableLaunchBoost(BatterySaverFlags.instance
            .flags()
            .disableLaunchBoost())
        .setDisableOptionalSensors(BatterySaverFlags.instance
            .flags()
            .disableOptionalSensors())
        .setDisableSoundTrigger(BatterySaverFlags.instance
            .flags()
            .disableSoundTrigger())
        .setDisableVibration(BatterySaverFlags.instance
            .flags()
            .disableVibration())
        .setEnableAdjustBrightness(BatterySaverFlags.instance
            .flags()
            .enableAdjustBrightness())
        .setEnableDataSaver(BatterySaverFlags.instance
            .flags()
            .enableDataSaver())
        .setEnableFirewall(BatterySaverFlags.instance
            .flags()
            .enableFirewall())
        .setEnableQuickDoze(BatterySaverFlags.instance
            .flags()
            .enableQuickDoze())
        .setForceAllAppsStandby(BatterySaverFlags.instance
            .flags()
            .forceAllAppsStandby())
        .setForceBackgroundCheck(BatterySaverFlags.instance
            .flags()
            .forceBackgroundCheck())
        .setLocationMode((int) BatterySaverFlags.instance
            .flags()
            .locationMode());

    // Empty strings are skipped, so a device with every speed at -1 gets no cpufreq entries at
    // all.
    if (interactiveSetting.length() != 0) {
      configBuilder.addDeviceSpecificSetting("cpufreq-i", interactiveSetting.toString());
    }

    if (nonInteractiveSetting.length() != 0) {
      configBuilder.addDeviceSpecificSetting("cpufreq-n", nonInteractiveSetting.toString());
    }

    // Defaults to true, so overrides apply unless the preference was explicitly stored as false.
    boolean smartSaverOverridesSet =
        DefaultPreferences.of(context).getBoolean("key_overrides_enabled", true);
    if (!BatterySaverFlags.instance
        .flags()
        .overridesEnabled() || !smartSaverOverridesSet) {
      return configBuilder;
    }

    // Built once so each override step can read the flag value back as its fallback; the builder
    // returned below is a new one, not configBuilder.
    BatterySaverPolicyConfig config = configBuilder.build();
    // Holds every stored preference. Each value is cast to the type its key is expected to hold,
    // so a value stored under another type throws ClassCastException.
    Map<String, ?> nullValuesPrintingFlags = DefaultPreferences.of(context).getAll();
    BatterySaverPolicyConfig.Builder overrides =
        new BatterySaverPolicyConfig.Builder();
    // The brightness override is an integer percentage: a stored 75 becomes a factor of 0.75.
    Integer brightnessOverride =
        (Integer) nullValuesPrintingFlags.get("key_adjust_brightness_factor");
    overrides.setAdjustBrightnessFactor(
        brightnessOverride == null ? config.getAdjustBrightnessFactor()
            : brightnessOverride.intValue() / 100.0F);

    // Stored as a string and parsed, so a non-numeric value throws NumberFormatException out of
    // this method.
    String locationModeOverride =
        (String) nullValuesPrintingFlags.get("key_location_mode");
    overrides.setLocationMode(
        locationModeOverride == null ? config.getLocationMode()
            : Integer.parseInt(locationModeOverride));

    // Each boolean below follows one pattern: a null from the map, meaning no stored preference,
    // keeps the flag-based value.
    Boolean deferFullKeyValueBackupOverride =
        (Boolean) nullValuesPrintingFlags.get("key_defer_full_key_value_backup");
    overrides.setDeferKeyValueBackup(deferFullKeyValueBackupOverride == null
        ? config.getDeferKeyValueBackup()
        : deferFullKeyValueBackupOverride.booleanValue());
    Boolean deferFullBackupOverride =
        (Boolean) nullValuesPrintingFlags.get("key_defer_full_backup");
    overrides.setDeferFullBackup(deferFullBackupOverride == null
        ? config.getDeferFullBackup()
        : deferFullBackupOverride.booleanValue());

    Boolean isAdvertisementEnabledOverride =
        (Boolean) nullValuesPrintingFlags.get("key_advertise_is_enabled");
    overrides.setAdvertiseIsEnabled(
        isAdvertisementEnabledOverride == null ? config.getAdvertiseIsEnabled()
            : isAdvertisementEnabledOverride.booleanValue());

    Boolean disableAnimationOverride =
        (Boolean) nullValuesPrintingFlags.get("key_disable_animation");
    overrides.setDisableAnimation(
        disableAnimationOverride == null ? config.getDisableAnimation()
            : disableAnimationOverride.booleanValue());
    Boolean disableAodOverride =
        (Boolean) nullValuesPrintingFlags.get("key_disable_aod");
    overrides.setDisableAod(
        disableAodOverride == null ? config.getDisableAod()
            : disableAodOverride.booleanValue());
    Boolean disableLaunchBoostOverride =
        (Boolean) nullValuesPrintingFlags.get("key_disable_launch_boost");
    overrides.setDisableLaunchBoost(
        disableLaunchBoostOverride == null ? config.getDisableLaunchBoost()
            : disableLaunchBoostOverride.booleanValue());
    Boolean disableSensorsOverride =
        (Boolean) nullValuesPrintingFlags.get("key_disable_optional_sensors");
    overrides.setDisableOptionalSensors(
        disableSensorsOverride == null ? config.getDisableOptionalSensors()
            : disableSensorsOverride.booleanValue());
    Boolean disableSoundTriggerOverride =
        (Boolean) nullValuesPrintingFlags.get("key_disable_sound_trigger");
    overrides.setDisableSoundTrigger(
        disableSoundTriggerOverride == null ? config.getDisableSoundTrigger()
            : disableSoundTriggerOverride.booleanValue());
    Boolean disableVibrationOverride =
        (Boolean) nullValuesPrintingFlags.get("key_disable_vibration");
    overrides.setDisableVibration(
        disableVibrationOverride == null ? config.getDisableVibration()
            : disableVibrationOverride.booleanValue());
    Boolean enableAdjustBrightnessOverride =
        (Boolean) nullValuesPrintingFlags.get("key_enable_adjust_brightness");
    overrides.setEnableAdjustBrightness(
        enableAdjustBrightnessOverride == null ? config.getEnableAdjustBrightness()
            : enableAdjustBrightnessOverride.booleanValue());
    Boolean enableDataSaverOverride =
        (Boolean) nullValuesPrintingFlags.get("key_enable_data_saver");
    overrides.setEnableDataSaver(
        enableDataSaverOverride == null ? config.getEnableDataSaver()
            : enableDataSaverOverride.booleanValue());
    Boolean enableFirewallOverride =
        (Boolean) nullValuesPrintingFlags.get("key_enable_firewall");
    overrides.setEnableFirewall(
        enableFirewallOverride == null ? config.getEnableFirewall()
            : enableFirewallOverride.booleanValue());
    Boolean enableQuickDozeOverride =
        (Boolean) nullValuesPrintingFlags.get("key_enable_quickdoze");
    overrides.setEnableQuickDoze(
        enableQuickDozeOverride == null ? config.getEnableQuickDoze()
            : enableQuickDozeOverride.booleanValue());
    Boolean forceAllAppsStandbyOverride =
        (Boolean) nullValuesPrintingFlags.get("key_force_all_apps_standby");
    overrides.setForceAllAppsStandby(
        forceAllAppsStandbyOverride == null ? config.getForceAllAppsStandby()
            : forceAllAppsStandbyOverride.booleanValue());
    Boolean forceBackgroundCheckOverride =
        (Boolean) nullValuesPrintingFlags.get("key_force_background_check");
    overrides.setForceBackgroundCheck(
        forceBackgroundCheckOverride == null ? config.getForceBackgroundCheck()
            : forceBackgroundCheckOverride.booleanValue());

    // A preference-built speed string replaces the flag-built one as a whole, not per core: with
    // only key_noninteractive_core_0_speed set to "800", the flag core 4 speed is dropped and
    // cpufreq-n becomes "0:800". When neither key yields a speed, the base config's string is
    // kept, and none is added if the base had none.
    String littleCoresNonInteractiveOverride = buildCpuSpeedSetting(nullValuesPrintingFlags,
        "key_noninteractive_core_0_speed", "key_noninteractive_core_4_speed");
    if (littleCoresNonInteractiveOverride == null) {
      littleCoresNonInteractiveOverride =
          ((String) config.getDeviceSpecificSettings()
              .get("cpufreq-n"));
    }
    if (littleCoresNonInteractiveOverride != null) {
      overrides.addDeviceSpecificSetting("cpufreq-n", littleCoresNonInteractiveOverride);
    }

    // Same replacement and fallback rules, applied to the interactive cpufreq-i string.
    String interactiveDataSaverOverride = buildCpuSpeedSetting(nullValuesPrintingFlags,
        "key_interactive_core_0_speed", "key_interactive_core_4_speed");
    if (interactiveDataSaverOverride == null) {
      interactiveDataSaverOverride =
          ((String) config.getDeviceSpecificSettings()
              .get("cpufreq-i"));
    }
    if (interactiveDataSaverOverride != null) {
      overrides.addDeviceSpecificSetting("cpufreq-i", interactiveDataSaverOverride);
    }

    return overrides;
  }

  /**
   * Converts the effective policy, with idle state applied, into a BatterySaverPolicyProto. The
   * cpufreq-i and cpufreq-n strings are split into per-core speeds, and each proto field is
   * written along with its presence bit. A core speed missing from the strings is stored as -1.
   */
  public final BatterySaverPolicyProto buildPolicyProto(Context context) {
    BatterySaverPolicyConfig config = buildPolicyConfig(context, false);
    Map<String, String> deviceSpecificSettings = config.getDeviceSpecificSettings();
    String interactiveSpeedsToDeviceSpecificSettings =
        (String) deviceSpecificSettings.get("cpufreq-i");
    String nonInteractiveSpeedsToDeviceSpecificSettings =
        (String) deviceSpecificSettings.get("cpufreq-n");
    // Keyed by cpufreq-i-0, cpufreq-i-4, cpufreq-n-0 and cpufreq-n-4, so it holds four entries at
    // most; a core repeated in one string keeps the last parsed value.
    Map cpuSpeeds = new ArrayMap(4);
    if (interactiveSpeedsToDeviceSpecificSettings != null) {
      // The -1 limit keeps trailing empty parts, so "0:1200/" yields an empty segment that fails
      // the two-part check and is logged as malformed. Example: "0:1200/4:2000" gives cpufreq-i-0
      // = 1200 and cpufreq-i-4 = 2000.
      String splittedSettings[] = interactiveSpeedsToDeviceSpecificSettings.split("/", -1);
      for (String cpuCoreOverride : splittedSettings) {
        String coreOverride[] = cpuCoreOverride.split(":", -1);
        // A segment without exactly one colon, such as "1200" or "0:1:2", is logged at fine level
        // and skipped without stopping the conversion.
        if (coreOverride.length != 2) {
          GoogleLogger logger = BatterySaverUtils2.logger;
          LoggingApi i = (LoggingApi) ((LoggingApi) logger
              .atFine())
              .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
                  "getCpuSpeeds",
                  311,
                  "BatterySaverUtils.java");
          i.log("%s%s", "Skipped malformed core input: ", cpuCoreOverride);
        } else {
          String str = coreOverride[0];
          if (str.equals("0")) {
            // A non-numeric speed such as "0:fast" is logged and skipped, leaving the entry absent
            // so the proto gets -1.
            try {
              cpuSpeeds.put("cpufreq-i-0", Long.valueOf(coreOverride[1]));
            } catch (NumberFormatException e) {
              GoogleLogger logger = BatterySaverUtils2.logger;
              LoggingApi i = (LoggingApi) ((LoggingApi) ((LoggingApi) logger
                  .atFine())
                  .withCause(e))
                  .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
                      "getCpuSpeeds",
                      319,
                      "BatterySaverUtils.java");
              i.log("%s%s", "core speeds must be whole numbers :", cpuCoreOverride);
            }
          } else if (str.equals("4")) {
            try {
              cpuSpeeds.put("cpufreq-i-4", Long.valueOf(coreOverride[1]));
            } catch (NumberFormatException e) {
              GoogleLogger logger = BatterySaverUtils2.logger;
              LoggingApi i = (LoggingApi) ((LoggingApi) ((LoggingApi) logger
                  .atFine())
                  .withCause(e))
                  .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
                      "getCpuSpeeds",
                      326,
                      "BatterySaverUtils.java");
              i.log("%s%s", "core speeds must be whole numbers :", cpuCoreOverride);
            }
          } else {
            // Core ids other than 0 and 4 have no proto field here and are only logged.
            GoogleLogger logger = BatterySaverUtils2.logger;
            LoggingApi i = (LoggingApi) ((LoggingApi) logger
                .atFine())
                .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
                    "getCpuSpeeds",
                    329,
                    "BatterySaverUtils.java");
            i.log("%s%s", "unsupported core override found in: ", cpuCoreOverride);
          }
        }
      }
    }

    // Same parsing for the non-interactive string, filling the cpufreq-n keys.
    if (nonInteractiveSpeedsToDeviceSpecificSettings != null) {
      String[] splittedSettings = nonInteractiveSpeedsToDeviceSpecificSettings.split("/", -1);
      for (String cpuCoreOverride : splittedSettings) {
        String[] coreOverride = cpuCoreOverride.split(":", -1);
        if (coreOverride.length != 2) {
          GoogleLogger logger = BatterySaverUtils2.logger;
          LoggingApi i = (LoggingApi) ((LoggingApi) logger
              .atFine())
              .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
                  "getCpuSpeeds",
                  341,
                  "BatterySaverUtils.java");
          i.log("%s%s", "Skipped malformed core input: ", cpuCoreOverride);
        } else {
          String str = coreOverride[0];
          if (str.equals("0")) {
            try {
              cpuSpeeds.put("cpufreq-n-0", Long.valueOf(coreOverride[1]));
            } catch (NumberFormatException e) {
              GoogleLogger logger = BatterySaverUtils2.logger;
              LoggingApi i = (LoggingApi) ((LoggingApi) ((LoggingApi) logger
                  .atFine())
                  .withCause(e))
                  .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
                      "getCpuSpeeds",
                      349,
                      "BatterySaverUtils.java");
              i.log("%s%s", "core speeds must be whole numbers :", cpuCoreOverride);
            }
          } else if (str.equals("4")) {
            try {
              cpuSpeeds.put("cpufreq-n-4", Long.valueOf(coreOverride[1]));
            } catch (NumberFormatException e) {
              GoogleLogger logger = BatterySaverUtils2.logger;
              LoggingApi i = (LoggingApi) ((LoggingApi) ((LoggingApi) logger
                  .atFine())
                  .withCause(e))
                  .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
                      "getCpuSpeeds",
                      356,
                      "BatterySaverUtils.java");
              i.log("%s%s", "core speeds must be whole numbers :", cpuCoreOverride);
            }
          } else {
            GoogleLogger logger = BatterySaverUtils2.logger;
            LoggingApi i = (LoggingApi) ((LoggingApi) logger
                .atFine())
                .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
                    "getCpuSpeeds",
                    359,
                    "BatterySaverUtils.java");
            i.log("%s%s", "unsupported core override found in: ", cpuCoreOverride);
          }
        }
      }
    }

    // Each field write takes the same steps: copyOnWrite gives the builder its own mutable
    // instance, the matching bit in bitField0 marks the field as set, and the value is copied from
    // the config.
    MessageBuilder result = BatterySaverPolicyProto.defaultInstance.newBuilder();
    result.copyOnWrite();
    BatterySaverPolicyProto brightnessFactorProto = (BatterySaverPolicyProto) result.instance;
    brightnessFactorProto.bitField0 |= 1;
    brightnessFactorProto.adjustBrightnessFactor = config.getAdjustBrightnessFactor();
    result.copyOnWrite();
    BatterySaverPolicyProto advertiseProto = (BatterySaverPolicyProto) result.instance;
    advertiseProto.bitField0 |= 4;
    advertiseProto.advertiseIsEnabled = config.getAdvertiseIsEnabled();
    result.copyOnWrite();
    BatterySaverPolicyProto fullBackupProto = (BatterySaverPolicyProto) result.instance;
    fullBackupProto.bitField0 |= 8;
    fullBackupProto.deferFullBackup = config.getDeferFullBackup();
    result.copyOnWrite();
    BatterySaverPolicyProto keyValueBackupProto = (BatterySaverPolicyProto) result.instance;
    keyValueBackupProto.bitField0 |= 0x10;
    keyValueBackupProto.deferKeyValueBackup = config.getDeferKeyValueBackup();
    result.copyOnWrite();
    BatterySaverPolicyProto animationProto = (BatterySaverPolicyProto) result.instance;
    animationProto.bitField0 |= 0x20;
    animationProto.disableAnimation = config.getDisableAnimation();
    result.copyOnWrite();
    BatterySaverPolicyProto aodProto = (BatterySaverPolicyProto) result.instance;
    aodProto.bitField0 |= 0x40;
    aodProto.disableAod = config.getDisableAod();
    result.copyOnWrite();
    BatterySaverPolicyProto launchBoostProto = (BatterySaverPolicyProto) result.instance;
    launchBoostProto.bitField0 |= 0x80;
    launchBoostProto.disableLaunchBoost = config.getDisableLaunchBoost();
    result.copyOnWrite();
    BatterySaverPolicyProto sensorsProto = (BatterySaverPolicyProto) result.instance;
    sensorsProto.bitField0 |= 0x100;
    sensorsProto.disableOptionalSensors = config.getDisableOptionalSensors();
    result.copyOnWrite();
    BatterySaverPolicyProto soundTriggerProto = (BatterySaverPolicyProto) result.instance;
    soundTriggerProto.bitField0 |= 0x200;
    soundTriggerProto.disableSoundTrigger = config.getDisableSoundTrigger();
    result.copyOnWrite();
    BatterySaverPolicyProto vibrationProto = (BatterySaverPolicyProto) result.instance;
    vibrationProto.bitField0 |= 0x400;
    vibrationProto.disableVibration = config.getDisableVibration();
    result.copyOnWrite();
    BatterySaverPolicyProto locationModeProto = (BatterySaverPolicyProto) result.instance;
    // The bit used for each field, not the order of writes, decides which field it marks; location
    // mode takes 0x10000 here.
    locationModeProto.bitField0 |= 0x10000;
    locationModeProto.locationMode = config.getLocationMode();
    result.copyOnWrite();
    BatterySaverPolicyProto adjustBrightnessProto = (BatterySaverPolicyProto) result.instance;
    adjustBrightnessProto.bitField0 |= 0x2;
    adjustBrightnessProto.enableAdjustBrightness = config.getEnableAdjustBrightness();
    result.copyOnWrite();
    BatterySaverPolicyProto dataSaverProto = (BatterySaverPolicyProto) result.instance;
    dataSaverProto.bitField0 |= 0x800;
    dataSaverProto.enableDataSaver = config.getEnableDataSaver();
    result.copyOnWrite();
    BatterySaverPolicyProto firewallProto = (BatterySaverPolicyProto) result.instance;
    firewallProto.bitField0 |= 0x1000;
    firewallProto.enableFirewall = config.getEnableFirewall();
    result.copyOnWrite();
    BatterySaverPolicyProto quickDozeProto = (BatterySaverPolicyProto) result.instance;
    quickDozeProto.bitField0 |= 0x2000;
    quickDozeProto.enableQuickDoze = config.getEnableQuickDoze();
    result.copyOnWrite();
    BatterySaverPolicyProto standbyProto = (BatterySaverPolicyProto) result.instance;
    standbyProto.bitField0 |= 0x4000;
    standbyProto.forceAllAppsStandby = config.getForceAllAppsStandby();
    result.copyOnWrite();
    BatterySaverPolicyProto backgroundCheckProto = (BatterySaverPolicyProto) result.instance;
    backgroundCheckProto.bitField0 |= 0x8000;
    backgroundCheckProto.forceBackgroundCheck = config.getForceBackgroundCheck();
    // Cores missing from cpuSpeeds default to -1, the same no-override value the flags use.
    long cpufreqInteractiveLittleCoresFreq =
        ((Long) cpuSpeeds.getOrDefault("cpufreq-i-0", Long.valueOf(-1L)))
            .longValue();
    result.copyOnWrite();
    BatterySaverPolicyProto interactiveCore0Proto = (BatterySaverPolicyProto) result.instance;
    interactiveCore0Proto.bitField0 |= 0x20000;
    interactiveCore0Proto.interactiveCore0Speed = cpufreqInteractiveLittleCoresFreq;
    long cpufreqInteractiveBigCoresFreq =
        ((Long) cpuSpeeds.getOrDefault("cpufreq-i-4", Long.valueOf(-1L)))
            .longValue();
    result.copyOnWrite();
    BatterySaverPolicyProto interactiveCore4Proto = (BatterySaverPolicyProto) result.instance;
    interactiveCore4Proto.bitField0 |= 0x40000;
    interactiveCore4Proto.interactiveCore4Speed = cpufreqInteractiveBigCoresFreq;
    long cpufreqNonInteractiveLittleCoresFreq =
        ((Long) cpuSpeeds.getOrDefault("cpufreq-n-0", Long.valueOf(-1L)))
            .longValue();
    result.copyOnWrite();
    BatterySaverPolicyProto nonInteractiveCore0Proto = (BatterySaverPolicyProto) result.instance;
    nonInteractiveCore0Proto.bitField0 |= 0x80000;
    nonInteractiveCore0Proto.nonInteractiveCore0Speed = cpufreqNonInteractiveLittleCoresFreq;
    long cpufreqNonInteractiveBigCoresFreq =
        ((Long) cpuSpeeds.getOrDefault("cpufreq-n-4", Long.valueOf(-1L)))
            .longValue();
    result.copyOnWrite();
    BatterySaverPolicyProto nonInteractiveCore4Proto = (BatterySaverPolicyProto) result.instance;
    nonInteractiveCore4Proto.bitField0 |= 0x100000;
    nonInteractiveCore4Proto.nonInteractiveCore4Speed = cpufreqNonInteractiveBigCoresFreq;
    return (BatterySaverPolicyProto) result.build();
  }
  
  /**
   * Applies buildPolicyConfig with b passed as ignoreState, so true skips the idle-state
   * adjustment. Without the permission it logs a warning and returns false with nothing applied.
   */
  public final boolean updateBatterySaverPolicyConfig(Context context, boolean b) {
    if (BatterySaverUtils2.hasPowerSaverPermission(context)) {
      BatterySaverPolicyConfig policyConfig = buildPolicyConfig(context, b);
      boolean success = applyBatterySaverPolicy(context, policyConfig);
      return success;
    } else {
      GoogleLogger logger = BatterySaverUtils2.logger;
      LoggingApi b2 = (LoggingApi)((LoggingApi)logger.atWarning()).withInjectedLogSite(
          "com/google/android/apps/turbo/powerbrain/util/BatterySaverUtils",
          "updateBatterySaverPolicyConfig",
          113,
          "BatterySaverUtils.java");
      b2.log("Turbo installed without power_saver permission");
      return false;
    }
  }
}
