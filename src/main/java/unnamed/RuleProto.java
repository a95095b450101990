/*
 * Protobuf-lite message with a repeated entries list and count, level, timestamp and enabled
 * fields; dispatch answers the runtime's method requests with the shared default instance, a
 * builder, a parser, new instances or message info.
 */
package unnamed;

public final class RuleProto extends GeneratedMessageLite implements MessageLiteHandler {
  public static final RuleProto DEFAULT_INSTANCE;
  public ProtoList entries;
  public int count;
  public int level;
  public long timestamp;
  public boolean enabled;

  static {
    RuleProto defaultInstance = new RuleProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RuleProto.class, defaultInstance);
  }

  private RuleProto() {
    // Entries start as the shared empty list rather than null.
    this.entries = EmptyProtoList.INSTANCE;
  }

  @Override
  protected final Object dispatch(int method, Object argument) {
    // 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser.
    int index = method - 1;
    // For example, method 7 gives index 6 and returns the parser, while methods 1, 2 or above 7
    // return null.
    if (index != 2) {
      if (index != 3) {
        if (index != 4) {
          if (index != 5) {
            if (index != 6) {
              return null;
            }
            return GeneratedMessageLite.parserFor(RuleProto.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      }
      return new RuleProto();
    }
    Object[] objects = {"", "", "", "", ""};
    RuleProto defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
