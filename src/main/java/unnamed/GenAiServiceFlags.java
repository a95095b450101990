/*
 * Static pass-throughs to BatteryAdvancedInfoAccessor for the model prefetch settings; nothing is
 * cached, so each call reads the current value.
 */
package unnamed;

/** The GenAI service's model prefetch flags, read from the BatteryAdvancedInfo flags. */
public final class GenAiServiceFlags {
  private GenAiServiceFlags() {}

  public static boolean modelPrefetchEnabled() {
    // configSupplier.get() runs on every call, so a changed config shows up at the next read.
    return BatteryAdvancedInfoAccessor.configSupplier.get().isModelPrefetchEnabled();
  }

  public static long prefetchFeatureId() {
    return BatteryAdvancedInfoAccessor.getBatteryUsageSummaryAicoreFeatureId();
  }

  public static long prefetchFeatureVersion() {
    return BatteryAdvancedInfoAccessor.getBatteryUsageSummaryAicoreModelVersion();
  }

  public static boolean prefetchConditionCheckEnabled() {
    return BatteryAdvancedInfoAccessor.isModelContainsValidHistoricalDataEnabled();
  }
}
