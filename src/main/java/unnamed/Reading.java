/*
 * Holds flags, a timestamp, a count and a label that starts as the empty string.
 */
package unnamed;

public final class Reading extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final Reading DEFAULT_INSTANCE;
  public int flags;
  public long timestampMs;
  public int count;
  public String label;

  private Reading() {
    label = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new Reading();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        // EnumVerifiers.FIELD_VERIFIER sits in the third slot of the schema array, so one of the
        // fields has its values checked by that verifier while the other slots carry no class or
        // verifier.
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", EnumVerifiers.FIELD_VERIFIER, "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(Reading.class);
    }
    return null;
  }

  static {
    Reading defaultInstance = new Reading();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Reading.class, defaultInstance);
  }
}
