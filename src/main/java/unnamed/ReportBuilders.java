package unnamed;

/**
 * Static setters of an anomaly result (AnomalyReport) and of its settings tip
 * (WakeLockRecordMessage), each copying the builder's message before its first change.
 */
public final class ReportBuilders {
  private ReportBuilders() {}

  static AnomalyReport report(MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    return (AnomalyReport) builder.instance;
  }

  private static WakeLockRecordMessage tip(MessageBuilder builder) {
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    return (WakeLockRecordMessage) builder.instance;
  }

  /** The event id ("type&timestamp..."). */
  public static void setId(String eventId, MessageBuilder builder) {
    eventId.getClass();
    report(builder).eventId = eventId;
  }

  public static void setTimestampMillis(long timestampMillis, MessageBuilder builder) {
    report(builder).timestampMillis = timestampMillis;
  }

  /** The anomaly type: the ConfigKey code plus one. */
  public static void setLevel(int type, MessageBuilder builder) {
    report(builder).level = type;
  }

  /** The anomaly state. */
  public static void setCount(int state, MessageBuilder builder) {
    report(builder).state = state;
  }

  public static void setScore(float score, MessageBuilder builder) {
    report(builder).score = score;
  }

  /** The anomaly key ("KEY_BRIGHTNESS"...). */
  public static void setEventId(String key, MessageBuilder builder) {
    key.getClass();
    report(builder).description = key;
  }

  /** The settings tip payload: payload case 6. */
  public static void setDetails(WakeLockRecordMessage details, MessageBuilder builder) {
    details.getClass();
    AnomalyReport report = report(builder);
    report.payload = details;
    report.payloadCase = 6;
  }

  public static AnomalyReport buildReport(MessageBuilder builder) {
    return (AnomalyReport) builder.build();
  }

  /** The tip title. */
  public static void setOwner(String title, MessageBuilder builder) {
    title.getClass();
    tip(builder).owner = title;
  }

  public static void setPriority(int priority, MessageBuilder builder) {
    tip(builder).priority = priority;
  }

  /** The tip summary. */
  public static void setSource(String summary, MessageBuilder builder) {
    summary.getClass();
    tip(builder).source = summary;
  }

  /** The tip's action label. */
  public static void setTag(String actionLabel, MessageBuilder builder) {
    actionLabel.getClass();
    tip(builder).tag = actionLabel;
  }

  public static void setSettingName(String settingName, MessageBuilder builder) {
    settingName.getClass();
    tip(builder).details = settingName;
  }

  public static void setSettingValue(int settingValue, MessageBuilder builder) {
    tip(builder).durationMs = settingValue;
  }

  public static WakeLockRecordMessage buildDetails(MessageBuilder builder) {
    return (WakeLockRecordMessage) builder.build();
  }
}
