package unnamed;

public final class Snapshot extends ProtoMessage
    implements MessageLiteHandler {
  public static final Snapshot DEFAULT_INSTANCE;
  public int version;
  public Reading window;
  public ResidencyStats range;
  public Wakesource rate;

  private Snapshot() {}

  // The argument is not used.
  public Snapshot(int i) {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new Snapshot(0);
      case 4:
        return new ProtoBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoMessage.parserFor(Snapshot.class);
    }
    return null;
  }

  static {
    Snapshot defaultInstance = new Snapshot(0);
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefault(Snapshot.class, defaultInstance);
  }
}
