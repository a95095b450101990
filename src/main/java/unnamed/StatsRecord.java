/*
 * Defines a statistics message with low and high counts, mean, min and max scores, a count, three
 * long millisecond-named fields and a bucket; its schema array carries
 * EnumVerifiers.SHARED_VERIFIER. dynamicMethod and the static block build instances through the
 * int constructor, which ignores its argument.
 */
package unnamed;

public final class StatsRecord extends GeneratedMessageLite
    implements ProtoMessageOrBuilder {
  private StatsRecord() {}

  public static final StatsRecord DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{
            "", "", EnumVerifiers.SHARED_VERIFIER, "", "", "", "",
            "", "", "", ""});
      case 3:
        return new StatsRecord(0);
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is built lazily and shared across threads through the volatile field; the
        // second read inside the lock stops two racing threads from each creating a ParserImpl.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (StatsRecord.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ParserImpl(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }

  static {
    StatsRecord defaultInstance = new StatsRecord(0);
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(StatsRecord.class, defaultInstance);
  }

  public int lowCount;
  public int highCount;
  public float meanScore;
  public float minScore;
  public float maxScore;
  public int count;
  public long firstMillis;
  public long lastMillis;
  public long totalMillis;
  public int bucket;

  public StatsRecord(int unused) {}
}
