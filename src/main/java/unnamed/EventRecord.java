/*
 * Defines a message record with three long millisecond-named fields, a package name, two ints and
 * a nested IdList. dynamicMethod dispatches on methodToInvoke minus one and returns a constant,
 * schema info, a fresh instance, a builder, the shared default or a lazily built parser. The
 * static block creates that default and registers it when the class loads.
 */
package unnamed;

public final class EventRecord extends GeneratedMessageLite
    implements ProtoMessageOrBuilder {
  private EventRecord() {
    // Only packageName is set here; ids stays null and the numeric fields stay zero until
    // assigned.
    this.packageName = "";
  }

  public static final EventRecord DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE,
            "",
            new Object[]{"", "", "", "", "", "", ""});
      case 3:
        return new EventRecord();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (EventRecord.class) {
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
    EventRecord defaultInstance = new EventRecord();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(EventRecord.class, defaultInstance);
  }

  public long lastUsedMillis;
  public long timestampMillis;
  public long durationMillis;
  public String packageName;
  public int kind;
  public int flags;
  public IdList ids;
}
