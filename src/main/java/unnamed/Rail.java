/*
 * Holds an id, a name and two long readings; name starts as the empty string, so a new instance
 * never has a null name.
 */
package unnamed;

public final class Rail extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final Rail DEFAULT_INSTANCE;
  public int id;
  public String name;
  public long timeUs;
  public long energyUj;

  private Rail() {
    name = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new Rail();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
      // Code 6 lands here and returns the one registered instance rather than a new one, so
      // callers must not change it.
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(Rail.class);
    }
    return null;
  }

  static {
    Rail defaultInstance = new Rail();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Rail.class, defaultInstance);
  }
}
