package unnamed;

public final class ThermalSample2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ThermalSample2 DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public long timestamp;
  public String name = "";
  public int tier;
  public int count;
  public int index;
  public float value;
  public int bitField;
  public boolean flag;

  static {
    DEFAULT_INSTANCE = new ThermalSample2();
    GeneratedMessageLite.registerDefaultInstance(ThermalSample2.class, DEFAULT_INSTANCE);
  }

  private ThermalSample2() {
  }

  @Override
  public final Object dispatch(int messageSetSize, Object messageInfo) {
    switch (messageSetSize - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        });
      case 3:
        return new ThermalSample2();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (ThermalSample2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new MessageBuilderParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }
}
