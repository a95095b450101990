/*
 * Holds an id, a total, a count and a details list that starts empty, with no class references in
 * its schema.
 */
package unnamed;

public final class ResidencyTime extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final ResidencyTime DEFAULT_INSTANCE;
  public int id;
  public long totalMs;
  public long count;
  public ProtoList details;

  private ResidencyTime() {
    // Only details is set here; the number fields keep Java's zero defaults.
    details = EmptyProtobufList.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        // Every call with code 4 returns a separate new instance, so changes to one do not reach
        // the shared default.
        return new ResidencyTime();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(ResidencyTime.class);
    }
    return null;
  }

  static {
    ResidencyTime defaultInstance = new ResidencyTime();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ResidencyTime.class, defaultInstance);
  }
}
