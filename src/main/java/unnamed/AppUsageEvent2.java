/*
 * Holds one app usage record as a lite message: event type and source, start, end and duration
 * times, a package name and a nested ConstraintInput payload. A static block registers the shared
 * default instance, and a serves the runtime the field table, fresh instances, builders and the
 * parser.
 */
package unnamed;

public final class AppUsageEvent2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private AppUsageEvent2() {}

  public static final AppUsageEvent2 DEFAULT_INSTANCE = new AppUsageEvent2();

  public int eventType_;
  public int eventSource_;
  public long timestampMillis_;
  public ConstraintInput eventPayload_;
  public long durationMillis_;
  public long endTimeMillis_;
  public String packageName_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(AppUsageEvent2.class, DEFAULT_INSTANCE);
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Cases are keyed on method minus one, so method 3 yields the field table and method 7 the
    // parser; any other value returns null.
    switch (method - 1) {
      case 2:
        return new RawMessageInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[] {
                "", "", "", "",                "", "", "",
        });
      case 3:
        return new AppUsageEvent2();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(AppUsageEvent2.class);
      default:
        return null;
    }
  }
}
