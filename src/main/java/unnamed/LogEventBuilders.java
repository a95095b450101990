package unnamed;

/** Builds a log event (TurboLogEvent) from its builder. */
public final class LogEventBuilders {
  private LogEventBuilders() {}

  public static TurboLogEvent build(MessageBuilder builder) {
    return (TurboLogEvent) builder.build();
  }
}
