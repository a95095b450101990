package unnamed;

/**
 * The impulse registration switches ImpulseRegister reads (status signals, the background-task
 * throttling hint, the thermal warning and the AOSP thermal warning). No flag of the app names
 * them: each is read under its accessor's name and is off by default.
 */
final class FlagsHolderFlags {
  private static final ConfigFlag<Boolean> enableOptions;
  private static final ConfigFlag<Boolean> enableBgTasksThrottlingHint;
  private static final ConfigFlag<Boolean> enableThermalWarning;
  private static final ConfigFlag<Boolean> enableAospThermalWarning;

  static {
    FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
    enableOptions = flagBuilder.booleanFlag("enableOptions", false);
    enableBgTasksThrottlingHint = flagBuilder.booleanFlag("enableBgTasksThrottlingHint", false);
    enableThermalWarning = flagBuilder.booleanFlag("enableThermalWarning", false);
    enableAospThermalWarning = flagBuilder.booleanFlag("enableAospThermalWarning", false);
  }

  private FlagsHolderFlags() {}

  static boolean enableOptions() {
    return enableOptions.get();
  }

  static boolean enableBgTasksThrottlingHint() {
    return enableBgTasksThrottlingHint.get();
  }

  static boolean enableThermalWarning() {
    return enableThermalWarning.get();
  }

  static boolean enableAospThermalWarning() {
    return enableAospThermalWarning.get();
  }
}
