// Alias of GeneratedMessageLite (protobuf-lite's GeneratedMessageLite under its R8 name in a third
// obfuscation namespace), with the R8 names of the members its callers use.
package unnamed;

public abstract class czc extends GeneratedMessageLite {
  /** unknownFields */
  public UnknownFieldSetLite y = UnknownFieldSetLite.DEFAULT_INSTANCE;

  public static <T extends GeneratedMessageLite> void p(Class<T> type, T instance) {
    registerDefaultInstance(type, instance);
  }

  public static <T extends GeneratedMessageLite> T B(T defaultInstance, byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(defaultInstance, data);
  }

  public static <L> L t(ProtobufList<?> list) {
    return mutableCopy(list);
  }

  public static <L> L u(ProtobufList<?> list) {
    return mutableCopy(list);
  }

  public static <L> L v(ProtobufList<?> list) {
    return mutableCopy(list);
  }

  public static Object q(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    return newMessageInfo(defaultInstance, info, objects);
  }
}
