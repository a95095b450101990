/*
 * Declares a message with a bit-field int plus minCount and maxCount, named in the schema of
 * ProtoGenAiResponse.
 */
package unnamed;

public final class ProtoIntPairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final ProtoIntPairMessage DEFAULT_INSTANCE;
  public int bitField0;
  public int minCount;
  public int maxCount;

  static {
    // The default instance and fresh instances both come from the int constructor, which ignores
    // its argument, so every int field starts at 0.
    ProtoIntPairMessage instance = new ProtoIntPairMessage(0);
    DEFAULT_INSTANCE = instance;
    registerDefaultInstance(ProtoIntPairMessage.class, instance);
  }

  private ProtoIntPairMessage() {}

  // Handles the generated-message operations selected by index.
  @Override
  protected final Object a(int i, Object obj) {
    int operation = i - 1;
    if (operation != 2) {
      if (operation != 3) {
        if (operation != 4) {
          if (operation != 5) {
            return operation != 6 ? null : parserFor(ProtoIntPairMessage.class);
          }
          return DEFAULT_INSTANCE;
        }
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoIntPairMessage(0);
    }
    Object[] objects = {"", ""};
    ProtoIntPairMessage defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo(defaultInstance, "", objects);
  }

  public ProtoIntPairMessage(int i) {}
}
