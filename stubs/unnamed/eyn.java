// Alias of GeneratedMessageLite (protobuf-lite's GeneratedMessageLite under its R8 name in one
// obfuscation namespace), with the R8 names of the members its callers use.
package unnamed;

public abstract class eyn extends GeneratedMessageLite {
  /** memoizedHashCode: a hash the callers cache here. */
  public int A;

  public static <T extends GeneratedMessageLite> void D(Class<T> type, T instance) {
    registerDefaultInstance(type, instance);
  }

  public static <T extends GeneratedMessageLite> T r(
      T defaultInstance, byte[] data, int offset, int length, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return parsePartialFrom(defaultInstance, data, offset, length, registry);
  }

  public static <T extends GeneratedMessageLite> T H(T message) throws InvalidProtocolBufferException {
    return checkMessageInitialized(message);
  }

  public static <L> L w(ProtobufList<?> list) {
    return mutableCopy(list);
  }

  @Override
  public MessageBuilder o() {
    return (MessageBuilder) createBuilder();
  }

  @Override
  public MessageBuilder newBuilder() {
    return (MessageBuilder) createBuilder();
  }

  public int j() {
    return hashCode();
  }
}
