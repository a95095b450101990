/*
 * Declares a message with a status, a usage profile count, a millisecond timestamp, a result type
 * number and an untyped payload; its schema names ProtoAppLabel and ProtoEmptyMessage.
 * ProtoGenAiResponse lists this class in turn, so it nests one level below that message.
 */
package unnamed;

public final class ProtoGenAiResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoGenAiResult DEFAULT_INSTANCE;
  public int status;
  public int usageProfileCount;
  public long timestampMs;
  public int resultType;
  public Object payload;

  static {
    ProtoGenAiResult instance = new ProtoGenAiResult();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoGenAiResult.class, instance);
  }

  private ProtoGenAiResult() {
    // Sets usageProfileCount to 0, the same value Java would give it by default.
    this.usageProfileCount = 0;
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoGenAiResult.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoGenAiResult();
    }
    Object[] objects =
        new Object[] {
          "",
          "",
          "",
          "",
          ProtoAppLabel.class,
          ProtoEmptyMessage.class,
          "",
        };
    ProtoGenAiResult defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
