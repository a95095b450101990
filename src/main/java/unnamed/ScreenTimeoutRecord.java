/*
 * Message type for one screen timeout record: a kind, event id, timestamp, duration,
 * user-initiated flag, battery level, sample count, first and last seen times, and an end time,
 * plus a private flags int. It uses the shared pattern of a registered default instance, here with
 * an empty event id, and a dispatch method a.
 */
package unnamed;

public final class ScreenTimeoutRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ScreenTimeoutRecord DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  private int flags;
  public int kind;
  public String eventId;
  public long timestampMillis;
  public long durationMillis;
  public boolean isUserInitiated;
  public int batteryLevel;
  public int sampleCount;
  public long firstSeenMillis;
  public long lastSeenMillis;
  public long endTimeMillis;

  static {
    ScreenTimeoutRecord record = new ScreenTimeoutRecord();
    record.eventId = "";
    DEFAULT_INSTANCE = record;
    GeneratedMessageLite.registerDefaultInstance(ScreenTimeoutRecord.class, DEFAULT_INSTANCE);
  }

  private ScreenTimeoutRecord() {
    super();
    eventId = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        ScreenTimeoutRecord message = DEFAULT_INSTANCE;
        Object[] objectArray =
            new Object[] {"", "", "", "", "", "", "", "", "", "", ""};
        return new RawMessageInfo(message, "", objectArray);
      case 3:
        return new ScreenTimeoutRecord();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (ScreenTimeoutRecord.class) {
            // The recheck reads PARSER straight into parser, so when another thread has already
            // set it, that ParserImpl is returned rather than a new one.
            parser = PARSER;
            if (parser == null) {
              ProtoFactory parser2 = new ParserImpl(DEFAULT_INSTANCE);
              parser = parser2;
              PARSER = parser2;
            }
          }
        }
        return parser;
    }
    throw null;
  }
}
