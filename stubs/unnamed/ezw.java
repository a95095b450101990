// Alias of ProtoParser (protobuf-lite's Parser under its R8 name): h() is parseFrom, i() parsePartialFrom.
package unnamed;

public interface ezw<M extends GeneratedMessageLite> extends ProtoParser<M> {
  default M h(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return parseFrom(data, registry);
  }

  default M i(byte[] data, int offset, int length, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return parsePartialFrom(data, offset, length, registry);
  }
}
