/*
 * Declares the AdaptiveBatterySaverPolicy flag group, with its defaults, and exposes each flag as
 * a typed getter. The static block builds every FlagDefinition once, when the class initialises,
 * through one shared FlagDefinitionFactory. The getters then read those static fields and unbox
 * the value, so every instance returns the same values and holds no state of its own. Each
 * getter's unboxing type must match the factory method used for its field: newDoubleFlag pairs
 * with Double, newBooleanFlag with Boolean and newLongFlag with Long.
 */
package unnamed;

public final class AdaptiveBatterySaverPolicyFlagsImpl implements AdaptiveBatterySaverPolicyFlags {
  /**
   * Built with newDoubleFlag and a default of 1.0. It is the only double-valued flag in this
   * class, so adjustBrightnessFactor() is the only getter that unboxes a Double.
   */
  public static final FlagDefinition adjustBrightnessFactor;
  public static final FlagDefinition advertiseIsEnabled;
  public static final FlagDefinition deferFullBackup;
  public static final FlagDefinition deferFullKeyValueBackup;
  public static final FlagDefinition disableAnimation;
  public static final FlagDefinition disableAod;
  public static final FlagDefinition disableLaunchBoost;
  public static final FlagDefinition disableOptionalSensors;
  public static final FlagDefinition disableSoundTrigger;
  public static final FlagDefinition disableVibration;
  public static final FlagDefinition enableAdjustBrightness;
  public static final FlagDefinition enableDataSaver;
  public static final FlagDefinition enableFirewall;
  public static final FlagDefinition enableQuickdoze;
  public static final FlagDefinition forceAllAppsStandby;
  public static final FlagDefinition forceBackgroundCheck;
  /**
   * The four core speed flags (interactive and noninteractive, for cores 0 and 4) are long flags
   * registered with a default of -1L.
   */
  public static final FlagDefinition interactiveCore0Speed;
  public static final FlagDefinition interactiveCore4Speed;
  /**
   * Long flag with a default of 0L, unlike the core speed flags, whose defaults are negative.
   */
  public static final FlagDefinition locationMode;
  public static final FlagDefinition noninteractiveCore0Speed;
  public static final FlagDefinition noninteractiveCore4Speed;
  public static final FlagDefinition overridesEnabled;

  static {
    // One factory registers all 22 definitions. Each key is the prefix
    // AdaptiveBatterySaverPolicy__ followed by a snake_case name, and the key is paired with the
    // field of the matching camelCase name.
    FlagDefinitionFactory flagDefinitionFactory = new FlagDefinitionFactory();
    adjustBrightnessFactor = flagDefinitionFactory.newDoubleFlag("AdaptiveBatterySaverPolicy__adjust_brightness_factor", 1.0);
    advertiseIsEnabled = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__advertise_is_enabled", false);
    deferFullBackup = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__defer_full_backup", false);
    deferFullKeyValueBackup = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__defer_full_key_value_backup", false);
    disableAnimation = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__disable_animation", false);
    disableAod = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__disable_aod", false);
    disableLaunchBoost = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__disable_launch_boost", false);
    disableOptionalSensors = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__disable_optional_sensors", false);
    disableSoundTrigger = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__disable_sound_trigger", false);
    disableVibration = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__disable_vibration", false);
    enableAdjustBrightness = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__enable_adjust_brightness", false);
    enableDataSaver = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__enable_data_saver", false);
    enableFirewall = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__enable_firewall", false);
    // Only three booleans here default to true: enable_quickdoze, force_all_apps_standby and
    // overrides_enabled. Every other boolean in the group defaults to false.
    enableQuickdoze = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__enable_quickdoze", true);
    forceAllAppsStandby = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__force_all_apps_standby", true);
    forceBackgroundCheck = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__force_background_check", false);
    interactiveCore0Speed = flagDefinitionFactory.newLongFlag("AdaptiveBatterySaverPolicy__interactive_core_0_speed", -1L);
    interactiveCore4Speed = flagDefinitionFactory.newLongFlag("AdaptiveBatterySaverPolicy__interactive_core_4_speed", -1L);
    locationMode = flagDefinitionFactory.newLongFlag("AdaptiveBatterySaverPolicy__location_mode", 0L);
    noninteractiveCore0Speed = flagDefinitionFactory.newLongFlag("AdaptiveBatterySaverPolicy__noninteractive_core_0_speed", -1L);
    noninteractiveCore4Speed = flagDefinitionFactory.newLongFlag("AdaptiveBatterySaverPolicy__noninteractive_core_4_speed", -1L);
    overridesEnabled = flagDefinitionFactory.newBooleanFlag("AdaptiveBatterySaverPolicy__overrides_enabled", true);
  }


  @Override
  public final double adjustBrightnessFactor() {
    // Unboxes as Double because the definition was created with newDoubleFlag. A stored value of
    // any other type would throw ClassCastException at this cast.
    return ((Double)adjustBrightnessFactor.get()).doubleValue();
  }

  @Override
  public final boolean advertiseIsEnabled() {
    // Each boolean getter follows the same pattern: cast the result of get() to Boolean, then
    // unbox it. A null result would throw NullPointerException at booleanValue().
    return ((Boolean)advertiseIsEnabled.get()).booleanValue();
  }

  @Override
  public final boolean deferFullBackup() {
    return ((Boolean)deferFullBackup.get()).booleanValue();
  }

  @Override
  public final boolean deferKeyValueBackup() {
    // The method name leaves out the word Full, but it reads the deferFullKeyValueBackup
    // definition, registered under AdaptiveBatterySaverPolicy__defer_full_key_value_backup with a
    // default of false.
    return ((Boolean)deferFullKeyValueBackup.get()).booleanValue();
  }

  @Override
  public final boolean disableAnimation() {
    return ((Boolean)disableAnimation.get()).booleanValue();
  }

  @Override
  public final boolean disableAod() {
    return ((Boolean)disableAod.get()).booleanValue();
  }

  @Override
  public final boolean disableLaunchBoost() {
    return ((Boolean)disableLaunchBoost.get()).booleanValue();
  }

  @Override
  public final boolean disableOptionalSensors() {
    return ((Boolean)disableOptionalSensors.get()).booleanValue();
  }

  @Override
  public final boolean disableSoundTrigger() {
    return ((Boolean)disableSoundTrigger.get()).booleanValue();
  }

  @Override
  public final boolean disableVibration() {
    return ((Boolean)disableVibration.get()).booleanValue();
  }

  @Override
  public final boolean enableAdjustBrightness() {
    return ((Boolean)enableAdjustBrightness.get()).booleanValue();
  }

  @Override
  public final boolean enableDataSaver() {
    return ((Boolean)enableDataSaver.get()).booleanValue();
  }

  @Override
  public final boolean enableFirewall() {
    return ((Boolean)enableFirewall.get()).booleanValue();
  }

  @Override
  public final boolean enableQuickDoze() {
    // The method is spelled enableQuickDoze, but it reads the field enableQuickdoze, keyed
    // AdaptiveBatterySaverPolicy__enable_quickdoze, whose registered default is true.
    return ((Boolean)enableQuickdoze.get()).booleanValue();
  }

  @Override
  public final boolean forceAllAppsStandby() {
    // Reads a flag whose registered default is true, like enable_quickdoze and overrides_enabled.
    return ((Boolean)forceAllAppsStandby.get()).booleanValue();
  }

  @Override
  public final boolean forceBackgroundCheck() {
    return ((Boolean)forceBackgroundCheck.get()).booleanValue();
  }

  @Override
  public final long interactiveCore0Speed() {
    // Unboxes the interactive core 0 speed as Long. Its registered default is -1L, so under the
    // default this returns a negative number.
    return ((Long)interactiveCore0Speed.get()).longValue();
  }

  @Override
  public final long interactiveCore4Speed() {
    return ((Long)interactiveCore4Speed.get()).longValue();
  }

  @Override
  public final long locationMode() {
    // Returns the long location mode, whose registered default is 0L.
    return ((Long)locationMode.get()).longValue();
  }

  @Override
  public final long noninteractiveCore0Speed() {
    // The noninteractive core speed getters mirror the interactive ones and also start from the
    // -1L default.
    return ((Long)noninteractiveCore0Speed.get()).longValue();
  }

  @Override
  public final long noninteractiveCore4Speed() {
    return ((Long)noninteractiveCore4Speed.get()).longValue();
  }

  @Override
  public final boolean overridesEnabled() {
    // Reads a flag registered with a default of true, one of only three booleans in this class
    // that do not default to false.
    return ((Boolean)overridesEnabled.get()).booleanValue();
  }
}
