/*
 * Holds an id, a name that starts empty and a level, and Group keeps one in its tag field.
 */
package unnamed;

public final class Tag extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final Tag DEFAULT_INSTANCE;
  public int id;
  public String name;
  public int level;

  private Tag() {
    name = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting one means a request with code 1 or 2 matches no case and returns null.
    switch (method - 1) {
      case 3:
        return new Tag();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(Tag.class);
    }
    return null;
  }

  static {
    // The static block runs once per class load, so DEFAULT_INSTANCE is fixed from then on.
    Tag defaultInstance = new Tag();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Tag.class, defaultInstance);
  }
}
