/*
 * Wraps TargetSerializer's setters under other names, each writing one value into the caller's
 * MessageBuilder, and build turns that builder into a ProcessPolicy.
 */
package unnamed;

/** Static setters of the brightness detection log (ProcessPolicy), as in TargetSerializer. */
public final class PkgUsageStats {
  private PkgUsageStats() {}

  /**
   * setName sets the event id, setAnomalous the anomaly flag, setStrict the drain check result,
   * setRatio the score, setForced the enabled flag and setConfigKey the anomaly type.
   */
  public static void setName(String eventId, MessageBuilder builder) {
    TargetSerializer.setEventId(eventId, builder);
  }

  public static void setAnomalous(boolean detected, MessageBuilder builder) {
    TargetSerializer.setAnomalyDetected(detected, builder);
  }

  /**
   * Takes a boxed Boolean, so a null drain check result is passed to TargetSerializer as it is.
   */
  public static void setStrict(Boolean drainCheck, MessageBuilder builder) {
    TargetSerializer.setBatteryDrainCheckResult(drainCheck, builder);
  }

  public static void setRatio(double score, MessageBuilder builder) {
    TargetSerializer.setScore(score, builder);
  }

  public static void setTimestamp(long timestampMillis, MessageBuilder builder) {
    TargetSerializer.setTimestampMillis(timestampMillis, builder);
  }

  public static void setLevel(int batteryLevel, MessageBuilder builder) {
    TargetSerializer.setBatteryLevel(batteryLevel, builder);
  }

  public static void setForced(boolean enabled, MessageBuilder builder) {
    TargetSerializer.setEnabled(enabled, builder);
  }

  public static void setConfigKey(ConfigKey key, MessageBuilder builder) {
    TargetSerializer.setAnomalyType(key, builder);
  }

  public static ProcessPolicy build(MessageBuilder builder) {
    return TargetSerializer.build(builder);
  }
}
