// Alias of GeneratedMessageLite (protobuf-lite's GeneratedMessageLite under its R8 name in a second
// obfuscation namespace), with the R8 names of the members its callers use.
package unnamed;

public abstract class fpc extends GeneratedMessageLite {
  public static <T extends GeneratedMessageLite> void O(Class<T> type, T instance) {
    registerDefaultInstance(type, instance);
  }

  public static ProtoParser J(Class<? extends GeneratedMessageLite> type) {
    return parserFor(type);
  }

  public static <L> L G(ProtobufList<?> list) {
    return mutableCopy(list);
  }

  /** parseFrom(defaultInstance, bytes) */
  public static GeneratedMessageLite w(GeneratedMessageLite defaultInstance, byte[] bytes)
      throws InvalidProtocolBufferException {
    return parseFrom(defaultInstance, bytes);
  }

  @Override
  public MessageBuilder m() {
    return (MessageBuilder) createBuilder();
  }

  public MessageBuilder I() {
    return (MessageBuilder) toBuilder();
  }
}
