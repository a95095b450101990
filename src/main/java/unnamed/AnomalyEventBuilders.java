package unnamed;

/** Static setters of an anomaly result (AnomalyReport), as in ReportBuilders. */
public final class AnomalyEventBuilders {
  private AnomalyEventBuilders() {}

  public static void setId(String eventId, MessageBuilder builder) {
    ReportBuilders.setId(eventId, builder);
  }

  public static void setKey(String key, MessageBuilder builder) {
    ReportBuilders.setEventId(key, builder);
  }

  public static void setTimestampMillis(long timestampMillis, MessageBuilder builder) {
    ReportBuilders.setTimestampMillis(timestampMillis, builder);
  }

  /** The anomaly state. */
  public static void setLevel(int state, MessageBuilder builder) {
    ReportBuilders.setCount(state, builder);
  }

  /** The anomaly type: the ConfigKey code plus one. */
  public static void setType(int type, MessageBuilder builder) {
    ReportBuilders.setLevel(type, builder);
  }

  public static void setScore(float score, MessageBuilder builder) {
    ReportBuilders.setScore(score, builder);
  }

  public static AnomalyReport build(MessageBuilder builder) {
    return ReportBuilders.buildReport(builder);
  }
}
