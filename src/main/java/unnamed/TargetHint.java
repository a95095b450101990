/*
 * Message type with the same shape as BehaviorHint: a uid, a label and a bitField0 int, with a
 * registered default instance whose label is empty.
 */
package unnamed;

public final class TargetHint extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final TargetHint DEFAULT_INSTANCE;
  private static volatile ProtoFactory PARSER;
  public int bitField0;
  public int uid;
  public String label;

  static {
    TargetHint targetHint = new TargetHint();
    targetHint.label = "";
    DEFAULT_INSTANCE = targetHint;
    GeneratedMessageLite.registerDefaultInstance(TargetHint.class, DEFAULT_INSTANCE);
  }

  private TargetHint() {
    super();
    label = "";
  }

  @Override
  public final Object a(int i, Object obj) {
    // Case values are i - 1, so a call with i = 4 yields a fresh TargetHint and i = 7 the shared
    // parser.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        TargetHint message = DEFAULT_INSTANCE;
        Object[] objectArray = new Object[] { "", "", "" };
        return new RawMessageInfo(message, "", objectArray);
      case 3:
        return new TargetHint();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoFactory parser = PARSER;
        if (parser == null) {
          synchronized (TargetHint.class) {
            ProtoFactory parser2 = PARSER;
            // The second null check under the lock stops two racing first calls from each creating
            // a ParserImpl.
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
