/*
 * Declares a message with an int typeNumber and an untyped payload. Its schema lists five message
 * classes: ProtoGenAiResult, ProtoEmptyOptions, ProtoFlagState, ProtoIntPairMessage and
 * ProtoTaggedText.
 */
package unnamed;

public final class ProtoGenAiResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoGenAiResponse DEFAULT_INSTANCE;
  public int typeNumber;
  public Object payload;

  static {
    ProtoGenAiResponse instance = new ProtoGenAiResponse();
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoGenAiResponse.class, instance);
  }

  private ProtoGenAiResponse() {
    // typeNumber starts at 0 and payload at null. Because payload is declared as Object, readers
    // must check its runtime type before casting.
    this.typeNumber = 0;
  }

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoGenAiResponse.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoGenAiResponse();
    }
    Object[] objects =
        new Object[] {
          "",
          "",
          ProtoGenAiResult.class,
          ProtoEmptyOptions.class,
          ProtoFlagState.class,
          ProtoIntPairMessage.class,
          ProtoTaggedText.class
        };
    ProtoGenAiResponse defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }
}
