/*
 * Message type for a report: state, level, id, score, event id, description, timestamp, and a
 * payload object alongside payloadCase. Its default instance, with state 0 and empty strings, is
 * where ScreenTimeoutDetector starts building its report. The dispatch method a mirrors the other
 * message types.
 */
package unnamed;

public final class AnomalyReport extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final AnomalyReport DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int state;
  public int level;
  public int id;
  public float score;
  public String eventId;
  public String description;
  public Object payload;
  public long timestampMillis;
  public int payloadCase;

  static {
    AnomalyReport anomalyReport = new AnomalyReport();
    anomalyReport.state = 0;
    anomalyReport.eventId = "";
    anomalyReport.description = "";
    DEFAULT_INSTANCE = anomalyReport;
    GeneratedMessageLite.registerDefaultInstance(AnomalyReport.class, DEFAULT_INSTANCE);
  }

  private AnomalyReport() {
    super();
    state = 0;
    eventId = "";
    description = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        AnomalyReport message = DEFAULT_INSTANCE;
        // Besides plain entries, the schema holds two enum verifiers and the message classes
        // WakeLockRecordMessage, ReportPayloadMessage and AnomalyEvent.
        Object[] objectArray = new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            EnumVerifiers.ANOMALY_TYPE_VERIFIER,
            "",
            EnumVerifiers.ANOMALY_STATE_VERIFIER,
            "",
            WakeLockRecordMessage.class,
            ReportPayloadMessage.class,
            "", AnomalyEvent.class
        };
        return new RawMessageInfo(message, "", objectArray);
      case 3:
        return new AnomalyReport();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Only the first caller to find PARSER still null under the class lock creates the
        // ParserImpl; every other caller gets that same instance.
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (AnomalyReport.class) {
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
