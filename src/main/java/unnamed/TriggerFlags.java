/*
 * Message type with an isEnabled flag and a private version int, whose default instance is built
 * and registered at class load.
 */
package unnamed;

public final class TriggerFlags extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final TriggerFlags DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public boolean isEnabled;
  private int version;

  static {
    TriggerFlags triggerFlags = new TriggerFlags(0);
    DEFAULT_INSTANCE = triggerFlags;
    GeneratedMessageLite.registerDefaultInstance(TriggerFlags.class, DEFAULT_INSTANCE);
  }

  private TriggerFlags() {
    super();
  }

  /**
   * The int argument is ignored and this constructor only calls super, so TriggerFlags(0) in the
   * static block and in case 3 behaves like the private one.
   */
  public TriggerFlags(int i) {
    super();
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        TriggerFlags message = DEFAULT_INSTANCE;
        Object[] stringArray = new Object[] { "", "" };
        return new RawMessageInfo(message, "", stringArray);
      case 3:
        return new TriggerFlags(0);
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          // PARSER is reread under the lock before creating, so only one ParserImpl is published.
          synchronized (TriggerFlags.class) {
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
