/*
 * Message type for one anomaly event: tags, a cluster flag, label, id, title, description and
 * start and end AnomalyEventPayload values. A single DEFAULT_INSTANCE with empty strings is built
 * and registered at class load. The dispatch method a serves that default, new instances,
 * builders, a schema and one shared parser.
 */
package unnamed;

public final class AnomalyEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final AnomalyEvent DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int tags;
  public boolean isClusterOfNotifications;
  public String label;
  public int id;
  public String title;
  public String description;
  public AnomalyEventPayload startPayload;
  public AnomalyEventPayload endPayload;

  static {
    AnomalyEvent anomalyEvent = new AnomalyEvent();
    anomalyEvent.title = "";
    anomalyEvent.description = "";
    anomalyEvent.label = "";
    DEFAULT_INSTANCE = anomalyEvent;
    GeneratedMessageLite.registerDefaultInstance(AnomalyEvent.class, DEFAULT_INSTANCE);
  }

  private AnomalyEvent() {
    super();
    title = "";
    description = "";
    label = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    // Cases are keyed on i - 1, so i = 1 returns byte 1, 3 the schema, 4 a new instance, 5 a
    // builder, 6 the default and 7 the parser; any other i reaches throw null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        AnomalyEvent message = DEFAULT_INSTANCE;
        Object[] objectArray = new Object[] { "", "", "", "", "", "", "", "" };
        return new RawMessageInfo(message, "", objectArray);
      case 3:
        return new AnomalyEvent();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (AnomalyEvent.class) {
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
