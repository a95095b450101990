/*
 * Holds an id, a private count and a samples list, and answers the base class's numbered requests
 * with a new instance, a builder, schema info, the shared default or a parser.
 */
package unnamed;

public final class ChannelStats extends GeneratedMessageLite
    implements MessageLiteHandler {
  public static final ChannelStats DEFAULT_INSTANCE;
  private int sampleCount;
  public int id;
  public ProtoList samples;

  private ChannelStats() {
    samples = EmptyProtobufList.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The request code is shifted down by one, so code 4 reaches case 3 and builds a new instance,
    // and code 7 reaches case 6 for the parser; any other code returns null.
    switch (method - 1) {
      case 3:
        return new ChannelStats();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", Snapshot.class });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageLite.parserFor(ChannelStats.class);
    }
    return null;
  }

  static {
    ChannelStats defaultInstance = new ChannelStats();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ChannelStats.class, defaultInstance);
  }
}
