/*
 * Defines a session message carrying a version, a ModelTrainingConfig header, a StatsRecord, start
 * and end times, two lists, two flags, a score and two ints. Its schema array names
 * EventRecord.class twice, linking it to EventRecord, and dynamicMethod serves the same constant,
 * schema, instance, builder, default and parser cases as the other records. Call
 * ensureEntriesIsMutable before changing entries in place.
 */
package unnamed;

public final class SessionRecord extends GeneratedMessageLite
    implements ProtoMessageOrBuilder {
  private SessionRecord() {}

  public static final SessionRecord DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE,
            "",
            new Object[]{"", "", "", "", EventRecord.class, "",
                "", "", "", "", EventRecord.class, "", "",
                ""});
      case 3:
        return new SessionRecord();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (SessionRecord.class) {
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
    SessionRecord defaultInstance = new SessionRecord();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SessionRecord.class, defaultInstance);
  }

  public int version;
  public ModelTrainingConfig header;
  public StatsRecord stats;
  public long startTimeMillis;
  public long endTimeMillis;
  public ProtoList entries = EmptyProtoList.INSTANCE;
  public boolean charging;
  public boolean active;
  public ProtoList trailingEntries = EmptyProtoList.INSTANCE;
  public float score;
  public int bucket;
  public int reason;

  /** Replaces {@link #entries} with a modifiable copy if it is not modifiable. */
  public final void ensureEntriesIsMutable() {
    // The field is replaced with the result of mutableCopy only when isModifiable reports false,
    // so repeated calls on a list that is already modifiable do nothing.
    ProtoList list = this.entries;
    if (!list.isModifiable()) {
      this.entries = GeneratedMessageLite.mutableCopy(list);
    }
  }
}
