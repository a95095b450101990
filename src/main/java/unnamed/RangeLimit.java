/*
 * Holds a flags word and a minimum and a maximum, all zero by default; the factory case and the
 * default instance are both built with the int constructor.
 */
package unnamed;

public final class RangeLimit extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final RangeLimit DEFAULT_INSTANCE;
  public int flags;
  public long minValue;
  public long maxValue;

  private RangeLimit() {}

  // The argument is not used.
  public RangeLimit(int i) {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new RangeLimit(0);
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        // The schema array has three entries, one for each declared field.
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(RangeLimit.class);
    }
    return null;
  }

  static {
    // DEFAULT_INSTANCE is set before registering, so the builder and schema cases, which read it,
    // get this instance.
    RangeLimit defaultInstance = new RangeLimit(0);
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RangeLimit.class, defaultInstance);
  }
}
