/*
 * Defines a message of three int counts, numDays, numApps and numEvents, whose schema array
 * carries two verifiers: USAGE_COUNTS_VERIFIER and the SHARED_VERIFIER also used by StatsRecord.
 * dynamicMethod follows the common dispatch and, like StatsRecord, builds instances through an int
 * constructor that ignores its argument.
 */
package unnamed;

public final class UsageCounts extends GeneratedMessageLite
    implements ProtoMessageOrBuilder {
  private UsageCounts() {}

  public static final UsageCounts DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.USAGE_COUNTS_VERIFIER, ""
            , EnumVerifiers.SHARED_VERIFIER});
      case 3:
        return new UsageCounts(0);
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (UsageCounts.class) {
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
    // The default is created and registered with GeneratedMessageLite while the class loads, so
    // DEFAULT_INSTANCE is set before any dynamicMethod case returns or wraps it.
    UsageCounts defaultInstance = new UsageCounts(0);
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(UsageCounts.class, defaultInstance);
  }

  public int numDays;
  public int numApps;
  public int numEvents;

  public UsageCounts(int unused) {}
}
