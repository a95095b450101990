/*
 * Groups a version with three nested messages, a Reading, a ResidencyStats and a Wakesource, and
 * ChannelStats names Snapshot in its own schema.
 */
package unnamed;

public final class Snapshot extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final Snapshot DEFAULT_INSTANCE;
  public int version;
  public Reading window;
  public ResidencyStats range;
  public Wakesource rate;

  /**
   * Neither constructor sets the nested fields, so window, range and rate are null on a new
   * instance until something assigns them.
   */
  private Snapshot() {}

  // The argument is not used.
  public Snapshot(int i) {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new Snapshot(0);
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(Snapshot.class);
    }
    return null;
  }

  static {
    // Built through the int constructor, so the default instance too has null nested fields and
    // version 0.
    Snapshot defaultInstance = new Snapshot(0);
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Snapshot.class, defaultInstance);
  }
}
