// Stand-in for the consent library's log event: sample rate, client and a payload.
package unnamed;

public final class ConsentLogEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ConsentLogEvent DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int presenceBits;
  public int payloadCase;
  public Object payload;
  public int sampleRate;
  public ClientInfo clientInfo;

  static {
    DEFAULT_INSTANCE = new ConsentLogEvent();
    GeneratedMessageLite.registerDefaultInstance(ConsentLogEvent.class, DEFAULT_INSTANCE);
  }

  private ConsentLogEvent() {
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ConsentLogEvent();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (ConsentLogEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ParserImpl(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw null;
  }
}
