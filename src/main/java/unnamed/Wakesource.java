/*
 * Holds an id, a name that starts empty and a count; Snapshot keeps one in its rate field.
 */
package unnamed;

public final class Wakesource extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final Wakesource DEFAULT_INSTANCE;
  public int id;
  public String name;
  public int count;

  private Wakesource() {
    // Setting name to the empty string keeps it non-null on every new instance, including the
    // default.
    name = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new Wakesource();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(Wakesource.class);
    }
    return null;
  }

  static {
    // DEFAULT_INSTANCE is assigned before registration, so the builder and schema cases get a
    // non-null instance.
    Wakesource defaultInstance = new Wakesource();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Wakesource.class, defaultInstance);
  }
}
