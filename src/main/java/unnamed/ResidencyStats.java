/*
 * Holds an id, a RateLimit in window and an entries list that starts empty; Rail.class is the only
 * class its schema names.
 */
package unnamed;

public final class ResidencyStats extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final ResidencyStats DEFAULT_INSTANCE;
  public int id;
  public RateLimit window;
  public ProtoList entries;

  private ResidencyStats() {
    // Starting from the shared empty list means a new instance can be iterated without a null
    // check; window stays null until set.
    entries = EmptyProtobufList.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new ResidencyStats();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", Rail.class });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(ResidencyStats.class);
    }
    return null;
  }

  static {
    // Registering ties ResidencyStats.class to this instance, which case 5 (code 6) then returns.
    ResidencyStats defaultInstance = new ResidencyStats();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ResidencyStats.class, defaultInstance);
  }
}
