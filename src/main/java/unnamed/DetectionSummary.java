/*
 * Message type for a detection summary: id, kind, a timestamp in millis, a count, a title and a
 * summary text. The default instance, with empty title and summary, is built and registered at
 * class load. The method a dispatches on its integer to return that default, a schema, new
 * instances, builders or the parser.
 */
package unnamed;

public final class DetectionSummary extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final DetectionSummary DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int id;
  public int kind;
  public long timestampMillis;
  public int count;
  public String title;
  public String summary;

  static {
    DetectionSummary detectionSummary = new DetectionSummary();
    detectionSummary.title = "";
    detectionSummary.summary = "";
    DEFAULT_INSTANCE = detectionSummary;
    GeneratedMessageLite.registerDefaultInstance(DetectionSummary.class, DEFAULT_INSTANCE);
  }

  private DetectionSummary() {
    super();
    title = "";
    summary = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    // Only i from 1 to 7 other than 2 is handled; every other value falls through to throw null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        DetectionSummary message = DEFAULT_INSTANCE;
        Object[] objectArray = new Object[] { "", "", "", "", "", "" };
        return new RawMessageInfo(message, "", objectArray);
      case 3:
        return new DetectionSummary();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (DetectionSummary.class) {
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
