/*
 * Protobuf-lite message holding count, timestamp and enabled fields; dispatch returns its default
 * instance, a builder, a parser, new instances or message info depending on the method code.
 */
package unnamed;

public final class TimestampProto extends GeneratedMessageLite implements MessageLiteHandler {
  public static final TimestampProto DEFAULT_INSTANCE;
  public int count;
  public long timestamp;
  public boolean enabled;

  static {
    TimestampProto defaultInstance = new TimestampProto(0);
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(TimestampProto.class, defaultInstance);
  }

  private TimestampProto() {
  }

  /**
   * Both constructors leave every field at its Java default; the default instance and new
   * instances come from this one.
   */
  public TimestampProto(int ignored) {
  }

  @Override
  protected final Object dispatch(int method, Object argument) {
    // 2: message info, 3: new instance, 4: builder, 5: default instance, 6: parser.
    int index = method - 1;
    // For example, method 3 gives index 2 and returns message info, while methods outside 3 to 7
    // return null.
    if (index != 2) {
      if (index != 3) {
        if (index != 4) {
          if (index != 5) {
            if (index != 6) {
              return null;
            }
            return GeneratedMessageLite.parserFor(TimestampProto.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      }
      return new TimestampProto(0);
    }
    Object[] objects = {"", "", ""};
    TimestampProto defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
