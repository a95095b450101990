/*
 * Each setter passes one power-of-two bit to stats, which copies the builder's message if needed,
 * ORs the bit into flags and returns the message for the field write. build then casts the
 * finished message. The bits run from 1 through 2048 and then 8192, in the order the setters are
 * declared.
 */
package unnamed;

/**
 * Static setters of an app's usage stats (UsageStats), each copying the builder's message before
 * its first change and marking the field's presence bit in flags (4096 is the quantile policy).
 */
public final class UsageStatsDsl {
  private UsageStatsDsl() {}

  /**
   * ORing is idempotent, so setting a field twice leaves flags unchanged and the last value wins.
   * setPackageName followed by setUserId gives flags 1 | 4 = 5.
   */
  private static UsageStats stats(MessageBuilder builder, int bit) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    UsageStats stats = (UsageStats) builder.instance;
    stats.flags |= bit;
    return stats;
  }

  public static void setPackageName(String packageName, MessageBuilder builder) {
    // A null name throws NullPointerException before any copy or flag change.
    packageName.getClass();
    stats(builder, 1).packageName = packageName;
  }

  /** The app's uid. */
  public static void setFlags(long uid, MessageBuilder builder) {
    stats(builder, 2).uid = uid;
  }

  public static void setUserId(long userId, MessageBuilder builder) {
    stats(builder, 4).userId = userId;
  }

  public static void setStartTimestamp(long startTimestamp, MessageBuilder builder) {
    stats(builder, 8).startTimestamp = startTimestamp;
  }

  public static void setEndTimestamp(long endTimestamp, MessageBuilder builder) {
    stats(builder, 16).endTimestamp = endTimestamp;
  }

  public static void setServiceTime(double serviceTime, MessageBuilder builder) {
    stats(builder, 32).serviceTime = serviceTime;
  }

  public static void setHoldRatio(double holdRatio, MessageBuilder builder) {
    stats(builder, 64).holdRatio = holdRatio;
  }

  public static void setTotalRatio(double totalRatio, MessageBuilder builder) {
    stats(builder, 128).totalRatio = totalRatio;
  }

  public static void setHighRatio(double highRatio, MessageBuilder builder) {
    stats(builder, 256).highRatio = highRatio;
  }

  public static void setForegroundTime(long foregroundTime, MessageBuilder builder) {
    stats(builder, 512).foregroundTime = foregroundTime;
  }

  public static void setWakeLockTime(long wakeLockTime, MessageBuilder builder) {
    stats(builder, 1024).wakeLockTime = wakeLockTime;
  }

  public static void setBackgroundTime(long backgroundTime, MessageBuilder builder) {
    stats(builder, 2048).backgroundTime = backgroundTime;
  }

  /**
   * Bit 4096 is skipped, so no setter in this class marks it.
   */
  public static void setAlarmCount(double alarmCount, MessageBuilder builder) {
    stats(builder, 8192).alarmCount = alarmCount;
  }

  public static UsageStats build(MessageBuilder builder) {
    return (UsageStats) builder.build();
  }
}
