/*
 * Gives the battery advanced info flags a process-wide entry point. INSTANCE wraps a fresh
 * BatteryAdvancedInfoConfig in a ConfigProviderImpl, and each static getter goes through
 * INSTANCE.getConfig() on every call, so this class keeps no copy of any value. Only seven of the
 * config's values have static getters here; the rest are read through configSupplier or
 * getConfig().
 */
package unnamed;

public final class BatteryAdvancedInfoAccessor implements ConfigProvider.Config {
  /**
   * Built during class initialization, so the first call to any static getter also constructs a
   * BatteryAdvancedInfoConfig and thereby runs that class's static flag setup.
   */
  public static final BatteryAdvancedInfoAccessor INSTANCE = new BatteryAdvancedInfoAccessor();
  /** The current flag values, read through INSTANCE. */
  public static final java.util.function.Supplier<BatteryAdvancedInfoSource> configSupplier =
      () -> INSTANCE.getConfig();
  private final ConfigProvider provider;

  public BatteryAdvancedInfoAccessor() {
    BatteryAdvancedInfoConfig config = new BatteryAdvancedInfoConfig();
    provider = new ConfigProviderImpl(config);
  }

  public static double getPromptConstructionLowConsumptionPercentageThreshold() {
    return INSTANCE.getConfig().getPromptConstructionLowConsumptionPercentageThreshold();
  }

  public static long getAiCoreInferenceAndParsingTimeoutMs() {
    return INSTANCE.getConfig().getAiCoreInferenceAndParsingTimeoutMs();
  }

  public static long getBatteryUsageSummaryAicoreFeatureId() {
    return INSTANCE.getConfig().getBatteryUsageSummaryAicoreFeatureId();
  }

  public static long getBatteryUsageSummaryAicoreModelVersion() {
    return INSTANCE.getConfig().getBatteryUsageSummaryAicoreModelVersion();
  }

  public static boolean isBatteryAdvancedInfoEnabled() {
    return INSTANCE.getConfig().isBatteryAdvancedInfoEnabled();
  }

  public static boolean isGenAiServiceLoggerEnabled() {
    return INSTANCE.getConfig().isGenAiServiceLoggerEnabled();
  }

  public static boolean isModelContainsValidHistoricalDataEnabled() {
    return INSTANCE.getConfig().isModelContainsValidHistoricalDataEnabled();
  }

  /**
   * Both casts hold only because the constructor assigns provider exactly once, to a ConfigProviderImpl
   * around a BatteryAdvancedInfoConfig.
   */
  @Override
  public final BatteryAdvancedInfoSource getConfig() {
    return (BatteryAdvancedInfoSource) ((ConfigProviderImpl) provider).config;
  }
}
