package unnamed;

/**
 * Each static accessor returns the PowerbrainConfig getter named in its body, read through
 * INSTANCE.
 */
public final class PersonalizeModelConfig implements ConfigProvider.Config {

  /**
   * Shared instance used by the static accessors.
   */
  public static final PersonalizeModelConfig INSTANCE = new PersonalizeModelConfig();

  private final ConfigProvider delegate;

  public PersonalizeModelConfig() {
    // These flags come from PowerbrainFlags, not from BatteryEstimatesConfigImpl.
    PowerbrainFlags powerbrainFlags = new PowerbrainFlags();
    delegate = new ConfigProviderImpl(powerbrainFlags);
  }

  public static long getTrainingDurationMillis() {
    return INSTANCE.getConfig().getAppstandbyStrongUsageMs();
  }

  public static long getEvalDurationMillis() {
    return INSTANCE.getConfig().getCpuHintDurationMs();
  }

  public static long getPersonalizeIntervalMillis() {
    return INSTANCE.getConfig().getDozeUpdateBatteryLevelStride();
  }

  public static long getRetentionMillis() {
    return INSTANCE.getConfig().getMaintenanceWindowDurationMs();
  }

  public static long getTimeoutMillis() {
    return INSTANCE.getConfig().getMaintenanceWindowPeriodicityMs();
  }

  public static String getPopulationName() {
    return INSTANCE.getConfig().getCpuHintList();
  }

  public static boolean isModelEnabled() {
    return INSTANCE.getConfig().isAppstandbyControllerEnabled();
  }

  public static boolean isEvalEnabled() {
    return INSTANCE.getConfig().isDozeControllerEnabled();
  }

  public static boolean isModelMddEnabled() {
    return INSTANCE.getConfig().isPowerbrainEnabled();
  }

  public static boolean isModelAvailable() {
    return INSTANCE.getConfig().isLoggingEnabled();
  }

  public static boolean isModelLoggingEnabled() {
    return INSTANCE.getConfig().isMaintenanceWindowEnabled();
  }

  /**
   * The cast relies on delegate being the ConfigProviderImpl built in the constructor, holding a
   * PowerbrainConfig. Any other type throws ClassCastException.
   */
  @Override
  public final PowerbrainConfig getConfig() {
    return (PowerbrainConfig) (((ConfigProviderImpl) delegate).config);
  }
}
