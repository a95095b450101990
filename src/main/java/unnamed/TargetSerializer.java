/*
 * Static helpers that fill a ProcessPolicy or a PlanTarget held by a MessageBuilder and then build
 * it with a cast. Each setter first gets the builder's instance through policy or target, which
 * asks the builder to copy when the instance is not mutable. Only then does it store the value and
 * OR in that field's bit. Several public methods are aliases that forward the same arguments to
 * another setter.
 */
package unnamed;

/**
 * Static setters of the anomaly detection log (ProcessPolicy) and of the plan target and envelope,
 * each copying the builder's message before its first change and marking the field's presence bit.
 */
public final class TargetSerializer {
  private TargetSerializer() {}

  /**
   * The builder must hold a ProcessPolicy, otherwise the cast throws ClassCastException after any
   * copy has already been made.
   */
  static ProcessPolicy policy(MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    return (ProcessPolicy) builder.instance;
  }

  public static void setEventId(String eventId, MessageBuilder builder) {
    // A null eventId throws NullPointerException here, before the builder is touched, so a failed
    // call sets no bit.
    eventId.getClass();
    ProcessPolicy policy = policy(builder);
    // Each field has its own power-of-two bit, so the bits combine: setEventId then setScore
    // leaves count at 1 | 8 = 9.
    policy.count |= 1;
    policy.name = eventId;
  }

  public static void setAnomalyId(String anomalyId, MessageBuilder builder) {
    setEventId(anomalyId, builder);
  }

  public static void setAnomalyDetected(boolean detected, MessageBuilder builder) {
    ProcessPolicy policy = policy(builder);
    policy.count |= 2;
    policy.enabled = detected;
  }

  public static void setDetected(boolean detected, MessageBuilder builder) {
    setAnomalyDetected(detected, builder);
  }

  public static void setBatteryDrainCheckResult(Boolean drainCheck, MessageBuilder builder) {
    ProcessPolicy policy = policy(builder);
    policy.count |= 4;
    // A null drainCheck throws NullPointerException on unboxing, after bit 4 has already been set
    // on the line above.
    policy.strict = drainCheck.booleanValue();
  }

  public static void setDrainCheckResult(Boolean drainCheck, MessageBuilder builder) {
    setBatteryDrainCheckResult(drainCheck, builder);
  }

  public static void setScore(double score, MessageBuilder builder) {
    ProcessPolicy policy = policy(builder);
    policy.count |= 8;
    policy.ratio = score;
  }

  public static void setTimestampMillis(long timestampMillis, MessageBuilder builder) {
    ProcessPolicy policy = policy(builder);
    policy.count |= 16;
    policy.timeout = timestampMillis;
  }

  public static void setBatteryLevel(int batteryLevel, MessageBuilder builder) {
    ProcessPolicy policy = policy(builder);
    policy.count |= 32;
    policy.flags = batteryLevel;
  }

  /** Whether the user profile is one detection runs for (the processor's isEnabled). */
  public static void setEnabled(boolean enabled, MessageBuilder builder) {
    ProcessPolicy policy = policy(builder);
    policy.count |= 64;
    policy.visible = enabled;
  }

  public static void setAnomalyType(ConfigKey key, MessageBuilder builder) {
    ProcessPolicy policy = policy(builder);
    // A null key throws NullPointerException when key.code is read, before bit 128, the highest
    // bit these setters use, is set.
    policy.level = key.code;
    policy.count |= 128;
  }

  public static void setConfigKey(ConfigKey key, MessageBuilder builder) {
    setAnomalyType(key, builder);
  }

  /** The usage stats payload: payload case 6 (4 is RatioStats, 5 UsageRate). */
  public static void setUsageStats(UsageStats usageStats, MessageBuilder builder) {
    usageStats.getClass();
    ProcessPolicy policy = policy(builder);
    policy.payload = usageStats;
    // No bit in count is set here. Instead mode records which payload is held, and it must agree
    // with the type stored in payload.
    policy.mode = 6;
  }

  public static ProcessPolicy build(MessageBuilder builder) {
    return (ProcessPolicy) builder.build();
  }

  public static ProcessPolicy buildEvent(MessageBuilder builder) {
    return build(builder);
  }

  /**
   * Same copy-before-change step as policy, but for a PlanTarget with its own bitField0, so the
   * two message kinds keep separate bits.
   */
  static PlanTarget target(MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    return (PlanTarget) builder.instance;
  }

  public static void setValue(float value, MessageBuilder builder) {
    PlanTarget target = target(builder);
    // Bit 1 marks value and bit 2 marks timestamp, so setting both gives bitField0 = 3.
    target.bitField0 |= 1;
    target.value = value;
  }

  public static void setTimestamp(long timestamp, MessageBuilder builder) {
    PlanTarget target = target(builder);
    target.bitField0 |= 2;
    target.timestamp = timestamp;
  }

  public static PlanTarget buildTarget(MessageBuilder builder) {
    return (PlanTarget) builder.build();
  }

  /**
   * buildTarget and buildEnvelope differ only in the cast. The builder must hold the matching
   * message type, or a ClassCastException follows.
   */
  public static PlanEnvelope buildEnvelope(MessageBuilder builder) {
    return (PlanEnvelope) builder.build();
  }
}
