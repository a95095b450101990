/*
 * Holds a name, a description and a details list, all empty rather than null on a new instance;
 * PowerConfig's schema names this class.
 */
package unnamed;

public final class Subsystem extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final Subsystem DEFAULT_INSTANCE;
  private int bitField;
  public String name;
  public ProtoList details;
  public String description;

  private Subsystem() {
    name = "";
    // details starts as the shared empty list, and name and description as empty strings.
    details = EmptyProtobufList.EMPTY;
    description = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new Subsystem();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        // The schema array has four entries while the class declares three public fields and the
        // private bitField.
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(Subsystem.class);
    }
    return null;
  }

  static {
    Subsystem defaultInstance = new Subsystem();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Subsystem.class, defaultInstance);
  }
}
