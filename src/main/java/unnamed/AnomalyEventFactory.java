package unnamed;

/** Names of a notification's target behavior (Utils.mapIndexFour) for the log. */
public final class AnomalyEventFactory {
  private AnomalyEventFactory() {}

  /** Builds the PowerPrefs log event (callers name this createEvent, build or buildPowerPrefs). */
  public static PowerPrefs createEvent(MessageBuilder builder) {
    return (PowerPrefs) builder.build();
  }

  public static PowerPrefs create(MessageBuilder builder) {
    return createEvent(builder);
  }

  public static PowerPrefs build(MessageBuilder builder) {
    return createEvent(builder);
  }

  public static PowerPrefs buildPowerPrefs(MessageBuilder builder) {
    return createEvent(builder);
  }

  public static String toName(int behavior) {
    switch (behavior) {
      case 1:
        return "DEFAULT";
      case 2:
        return "LAUNCH_SETTINGS_PAGE";
      case 3:
        return "CHANGE_SETTINGS";
      default:
        return "BEHAVIOR_" + behavior;
    }
  }

  public static PowerPrefs buildEvent(MessageBuilder builder) {
    return createEvent(builder);
  }
}
