/*
 * Exposes twenty-two battery-saver policy values: sixteen on/off switches, one double brightness
 * factor, and five longs named for core speeds and location mode.
 */
package unnamed;

/**
 * Read-only view of the flags AdaptiveBatterySaverPolicyFlagsImpl serves.
 */
public interface AdaptiveBatterySaverPolicyFlags {
  double adjustBrightnessFactor();

  boolean advertiseIsEnabled();

  boolean deferFullBackup();

  boolean deferKeyValueBackup();

  boolean disableAnimation();

  boolean disableAod();

  boolean disableLaunchBoost();

  boolean disableOptionalSensors();

  boolean disableSoundTrigger();

  boolean disableVibration();

  /**
   * This switch and adjustBrightnessFactor are separate getters; the interface does not tie them
   * together, so callers read each on its own.
   */
  boolean enableAdjustBrightness();

  boolean enableDataSaver();

  boolean enableFirewall();

  boolean enableQuickDoze();

  boolean forceAllAppsStandby();

  boolean forceBackgroundCheck();

  long interactiveCore0Speed();

  long interactiveCore4Speed();

  long locationMode();

  long noninteractiveCore0Speed();

  long noninteractiveCore4Speed();

  boolean overridesEnabled();
}
