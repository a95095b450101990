/*
 * Holds an id, a total, a count and a details list that starts empty, and produces its instances,
 * builder, schema info and parser when the base class asks by number.
 */
package unnamed;

public final class Wakelock extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final Wakelock DEFAULT_INSTANCE;
  public int id;
  public long totalMs;
  public long count;
  public ProtoList details;

  private Wakelock() {
    // Only the list needs an initial value; the number fields are zero by Java default.
    details = EmptyProtobufList.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new Wakelock();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(Wakelock.class);
    }
    return null;
  }

  static {
    // Registering makes this object the instance behind Wakelock.class in GeneratedMessageLite's
    // registry.
    Wakelock defaultInstance = new Wakelock();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Wakelock.class, defaultInstance);
  }
}
