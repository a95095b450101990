/*
 * Message type for the payload held at an event's start or end, with a version, an event id, and a
 * payload stored as Object next to a payloadCase int. It uses the same pattern as AnomalyEvent: a
 * default instance built and registered at class load, and a dispatch method a.
 */
package unnamed;

public final class AnomalyEventPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final AnomalyEventPayload DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int payloadCase;
  public Object payload;
  public int version;
  public String eventId;

  static {
    AnomalyEventPayload anomalyEventPayload = new AnomalyEventPayload();
    anomalyEventPayload.version = 0;
    anomalyEventPayload.eventId = "";
    DEFAULT_INSTANCE = anomalyEventPayload;
    GeneratedMessageLite.registerDefaultInstance(AnomalyEventPayload.class, DEFAULT_INSTANCE);
  }

  private AnomalyEventPayload() {
    super();
    version = 0;
    eventId = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        AnomalyEventPayload message = DEFAULT_INSTANCE;
        // The schema names AppInfoMessage and NamedCounterMessage as message classes after the
        // four plain entries.
        Object[] objectArray = new Object[] {
            "", "", "", "", AppInfoMessage.class,
            NamedCounterMessage.class
        };
        return new RawMessageInfo(message, "", objectArray);
      case 3:
        return new AnomalyEventPayload();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // PARSER is volatile and is read once, then rechecked under the class lock, so concurrent
        // first calls make a single ParserImpl.
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (AnomalyEventPayload.class) {
            ProtoFactory parser2 = PARSER;
            if (parser2 == null) {
              parser2 = new ParserImpl(DEFAULT_INSTANCE);
              PARSER = parser2;
            }
            parser = parser2;
          }
        }
        return parser;
    }
    throw null;
  }
}
