/*
 * Holds an end, a start and a flags word, all zero on a new instance.
 */
package unnamed;

public final class TimeWindow extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final TimeWindow DEFAULT_INSTANCE;
  public long endMs;
  public long startMs;
  public int flags;

  private TimeWindow() {}

  // The argument is not used.
  public TimeWindow(int i) {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        // Code 4 builds a new instance through the int constructor, the same path the default
        // instance takes.
        return new TimeWindow(0);
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(TimeWindow.class);
    }
    return null;
  }

  static {
    // The default is built the same way, so it also has zero endMs and startMs and nothing checks
    // their order.
    TimeWindow defaultInstance = new TimeWindow(0);
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(TimeWindow.class, defaultInstance);
  }
}
