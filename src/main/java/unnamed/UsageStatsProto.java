/*
 * Protobuf-lite message with a repeated entries list and count, level, timestamp and total fields;
 * dispatch answers the runtime's method requests with the shared default instance, a builder, a
 * parser, new instances or message info.
 */
package unnamed;

public final class UsageStatsProto extends GeneratedMessageLite implements MessageLiteHandler {
  public static final UsageStatsProto DEFAULT_INSTANCE;
  public ProtoList entries;
  public int count;
  public int level;
  public long timestamp;
  public int total;

  static {
    UsageStatsProto defaultInstance = new UsageStatsProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(UsageStatsProto.class, defaultInstance);
  }

  private UsageStatsProto() {
    // Entries start as the shared empty list rather than null.
    this.entries = EmptyProtoList.INSTANCE;
  }

  @Override
  protected final Object dispatch(int method, Object argument) {
    // 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser.
    int index = method - 1;
    // For example, method 6 gives index 5 and returns DEFAULT_INSTANCE, while methods 1, 2 or
    // above 7 return null.
    if (index != 2) {
      if (index != 3) {
        if (index != 4) {
          if (index != 5) {
            if (index != 6) {
              return null;
            }
            return GeneratedMessageLite.parserFor(UsageStatsProto.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      }
      return new UsageStatsProto();
    }
    Object[] objects = {"", "", "", "", ""};
    UsageStatsProto defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
