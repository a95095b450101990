package unnamed;

/**
 * The powerbrain flags MaintenanceWindow reads, under its names, as the other copy of the same
 * code (PowerBrainMaintenanceWindow) reads them: the reset delay is the maintenance window
 * duration, and events are logged when powerbrain logging and maintenance window logging are on.
 * No flag of the app names the Bodega check: it is read under the accessor's name and is on by
 * default, as MaintenanceWindow's own description has the window skipped while Bodega is enabled.
 */
final class PowerBrainFlags {
  static final PowerBrainFlags INSTANCE = new PowerBrainFlags();
  private static final ConfigFlag<Boolean> bodegaCheckEnabled =
      new FlagBuilder().booleanFlag("isBodegaCheckEnabled", true);

  private PowerBrainFlags() {}

  static long getMaintenanceDelayMs() {
    return PersonalizeModelConfig.INSTANCE.getConfig().getMaintenanceWindowDurationMs();
  }

  static boolean isPolicyEnabled() {
    return PersonalizeModelConfig.INSTANCE.getConfig().isLoggingEnabled();
  }

  PowerBrainFlags getSettings() {
    return this;
  }

  boolean isMaintenanceEnabled() {
    return PersonalizeModelConfig.INSTANCE.getConfig().isMaintenanceWindowLoggingEnabled();
  }

  boolean isBodegaCheckEnabled() {
    return bodegaCheckEnabled.get();
  }
}
