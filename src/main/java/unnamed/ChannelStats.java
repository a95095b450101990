package unnamed;

public final class ChannelStats extends ProtoMessage
    implements MessageLiteHandler {
  public static final ChannelStats DEFAULT_INSTANCE;
  private int sampleCount;
  public int id;
  public ProtoList samples;

  private ChannelStats() {
    samples = EmptyList.INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 3:
        return new ChannelStats();
      case 4:
        return new ProtoBuilder<>(DEFAULT_INSTANCE);
      case 2:
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", Snapshot.class });
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoMessage.parserFor(ChannelStats.class);
    }
    return null;
  }

  static {
    ChannelStats defaultInstance = new ChannelStats();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefault(ChannelStats.class, defaultInstance);
  }
}
