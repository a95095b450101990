/*
 * Each setter forwards to a TargetSerializer static method that often has a different name,
 * passing the same builder through, so callers fill a ProcessPolicy under these names and finish
 * with build.
 */
package unnamed;

/** Static setters of the app anomaly detection log (ProcessPolicy), as in TargetSerializer. */
public final class ProcessPolicyDsl {
  private ProcessPolicyDsl() {}

  public static void setAnomalyId(String anomalyId, MessageBuilder builder) {
    TargetSerializer.setEventId(anomalyId, builder);
  }

  /**
   * The detected flag goes to setAnomalyDetected; TargetSerializer.setEnabled is reached only
   * through setBatteryOptimized.
   */
  public static void setEnabled(boolean detected, MessageBuilder builder) {
    TargetSerializer.setAnomalyDetected(detected, builder);
  }

  /**
   * drainCheck must be a Boolean or null, because any other object fails this cast with a
   * ClassCastException.
   */
  public static void setBatteryDrainCheck(Object drainCheck, MessageBuilder builder) {
    TargetSerializer.setBatteryDrainCheckResult((Boolean) drainCheck, builder);
  }

  public static void setScore(double score, MessageBuilder builder) {
    TargetSerializer.setScore(score, builder);
  }

  public static void setTimestampMillis(long timestampMillis, MessageBuilder builder) {
    TargetSerializer.setTimestampMillis(timestampMillis, builder);
  }

  public static void setBatteryThreshold(int batteryLevel, MessageBuilder builder) {
    TargetSerializer.setBatteryLevel(batteryLevel, builder);
  }

  public static void setBatteryOptimized(boolean enabled, MessageBuilder builder) {
    TargetSerializer.setEnabled(enabled, builder);
  }

  /**
   * The config key is stored as the anomaly type.
   */
  public static void setConfigKey(ConfigKey key, MessageBuilder builder) {
    TargetSerializer.setAnomalyType(key, builder);
  }

  public static void setUsageStats(UsageStats usageStats, MessageBuilder builder) {
    TargetSerializer.setUsageStats(usageStats, builder);
  }

  public static ProcessPolicy build(MessageBuilder builder) {
    return TargetSerializer.build(builder);
  }
}
