/*
 * Writes fields into the message that a MessageBuilder holds. Each setter gets a private copy
 * through mutable, then writes a DetailMessage or ConfigMessage field directly, or hands
 * usage-stats values on to UsageStatsDsl. Detail setters also mark bits in mode, while config
 * setters mark none. The build helpers finish a builder and cast the result to the type the caller
 * expects.
 */
package unnamed;

import java.time.Instant;

/**
 * Static setters of the anomaly action report (ConfigMessage: session id, action, time, targets,
 * whether it was applied), of its targets (DetailMessage) and of an app's usage stats
 * (UsageStats, through UsageStatsDsl's presence bits).
 */
public final class UsageEventBuilder {
  private UsageEventBuilder() {}

  /**
   * Copies the builder's message before its first change, so a builder started from a shared
   * default never alters that default. The cast is unchecked, so a builder of the wrong message
   * type fails with ClassCastException at the caller's assignment.
   */
  private static <T> T mutable(MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    return (T) builder.instance;
  }

  /**
   * The cast is unchecked, so a mismatched type shows up at the caller, for example buildDetail on
   * a config builder.
   */
  public static <T> T build(MessageBuilder builder) {
    return (T) builder.build();
  }

  public static DetailMessage buildDetail(MessageBuilder builder) {
    return build(builder);
  }

  public static ConfigMessage buildConfig(MessageBuilder builder) {
    return build(builder);
  }

  /**
   * Stores uid in size and sets bit 1 of mode. setLabel sets bit 2, so calling both leaves mode at
   * 3.
   */
  public static void setKind(int uid, MessageBuilder detail) {
    DetailMessage message = mutable(detail);
    message.mode |= 1;
    message.size = uid;
  }

  public static void setLabel(String packageName, MessageBuilder detail) {
    // Rejects a null name with a NullPointerException before the builder is copied.
    packageName.getClass();
    DetailMessage message = mutable(detail);
    message.mode |= 2;
    message.host = packageName;
  }

  public static void setSessionId(String sessionId, MessageBuilder config) {
    sessionId.getClass();
    ((ConfigMessage) mutable(config)).title = sessionId;
  }

  /**
   * Writes the same title field as setSessionId, so whichever of the two is called last wins.
   */
  public static void setAccountId(String sessionId, MessageBuilder config) {
    setSessionId(sessionId, config);
  }

  public static void setAction(AppAction action, MessageBuilder config) {
    ((ConfigMessage) mutable(config)).entries = action.getValue();
  }

  /**
   * Stamps version with the wall-clock milliseconds at the moment of this call, not at build time.
   */
  public static void setCurrentTime(MessageBuilder config) {
    ((ConfigMessage) mutable(config)).version = Instant.now().toEpochMilli();
  }

  public static void setTargets(Iterable targets, MessageBuilder config) {
    ConfigMessage message = mutable(config);
    // The list is swapped for a modifiable copy before adding, since the message may still hold an
    // unmodifiable list.
    if (!message.items.isModifiable()) {
      message.items = GeneratedMessageLite.mutableCopy(message.items);
    }
    GeneratedMessageLite.addAll(targets, message.items);
  }

  public static void setForced(boolean applied, MessageBuilder config) {
    ((ConfigMessage) mutable(config)).enabled = applied;
  }

  public static void setFinished(boolean finished, MessageBuilder config) {
    setForced(finished, config);
  }

  public static void setPackageName(String packageName, MessageBuilder stats) {
    UsageStatsDsl.setPackageName(packageName, stats);
  }

  public static void setUid(long uid, MessageBuilder stats) {
    UsageStatsDsl.setFlags(uid, stats);
  }

  public static void setUserId(long userId, MessageBuilder stats) {
    UsageStatsDsl.setUserId(userId, stats);
  }

  public static void setStartTimestamp(long startTimestamp, MessageBuilder stats) {
    UsageStatsDsl.setStartTimestamp(startTimestamp, stats);
  }

  public static void setEndTimestamp(long endTimestamp, MessageBuilder stats) {
    UsageStatsDsl.setEndTimestamp(endTimestamp, stats);
  }

  /**
   * The value goes through UsageStatsDsl.setServiceTime, into serviceTime with presence bit 32.
   */
  public static void setConsumePower(double consumePower, MessageBuilder stats) {
    UsageStatsDsl.setServiceTime(consumePower, stats);
  }

  public static void setForegroundUsageConsumePower(double consumePower, MessageBuilder stats) {
    UsageStatsDsl.setHoldRatio(consumePower, stats);
  }

  public static void setForegroundServiceUsageConsumePower(double consumePower, MessageBuilder stats) {
    UsageStatsDsl.setHighRatio(consumePower, stats);
  }

  public static void setBackgroundUsageConsumePower(double consumePower, MessageBuilder stats) {
    UsageStatsDsl.setTotalRatio(consumePower, stats);
  }

  public static void setCachedUsageConsumePower(double consumePower, MessageBuilder stats) {
    UsageStatsDsl.setAlarmCount(consumePower, stats);
  }

  public static void setForegroundUsageTime(long time, MessageBuilder stats) {
    UsageStatsDsl.setForegroundTime(time, stats);
  }

  public static void setBackgroundUsageTime(long time, MessageBuilder stats) {
    UsageStatsDsl.setWakeLockTime(time, stats);
  }

  public static void setForegroundServiceUsageTime(long time, MessageBuilder stats) {
    UsageStatsDsl.setBackgroundTime(time, stats);
  }
}
