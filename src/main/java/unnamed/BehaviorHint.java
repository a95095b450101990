/*
 * Message type with a uid, a label and a bitField0 int, following the shared pattern of a
 * registered default instance and a dispatch method; the default carries an empty label.
 */
package unnamed;

public final class BehaviorHint extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final BehaviorHint DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int bitField0;
  public int uid;
  public String label;

  static {
    BehaviorHint behaviorHint = new BehaviorHint();
    behaviorHint.label = "";
    DEFAULT_INSTANCE = behaviorHint;
    GeneratedMessageLite.registerDefaultInstance(BehaviorHint.class, DEFAULT_INSTANCE);
  }

  /**
   * Every new instance, including the default, starts with label set to an empty string rather
   * than null.
   */
  private BehaviorHint() {
    super();
    label = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        BehaviorHint message = DEFAULT_INSTANCE;
        Object[] objectArray = new Object[] { "", "", "" };
        return new RawMessageInfo(message, "", objectArray);
      case 3:
        return new BehaviorHint();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is created lazily on the first i = 7 call and then reused for all later
        // calls.
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (BehaviorHint.class) {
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
