/*
 * Holds an interval and a flags word, both zero on a new instance; ResidencyStats keeps one of
 * these in its window field.
 */
package unnamed;

public final class RateLimit extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final RateLimit DEFAULT_INSTANCE;
  public long intervalMs;
  public int flags;

  private RateLimit() {}

  // The argument is not used.
  public RateLimit(int i) {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        // Code 4 maps to this case and returns a fresh, all-zero instance built with the int
        // constructor.
        return new RateLimit(0);
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(RateLimit.class);
    }
    return null;
  }

  static {
    // The default instance is built and registered once, when the class is initialized, so every
    // DEFAULT_INSTANCE case returns this same object.
    RateLimit defaultInstance = new RateLimit(0);
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RateLimit.class, defaultInstance);
  }
}
