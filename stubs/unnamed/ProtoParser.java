// Stand-in for protobuf-lite's Parser: turns the bytes of toByteArray() back into a message.
package unnamed;

import java.io.InputStream;

public interface ProtoParser<M extends GeneratedMessageLite> {
  /**
   * Only this method is abstract here; protobuf-lite's Parser leaves every method abstract, with
   * bodies in AbstractParser.
   */
  M parsePartialFrom(byte[] data, int offset, int length, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException;

  default M parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.checkMessageInitialized(parsePartialFrom(data, 0, data.length, registry));
  }

  default M parseFromRange(byte[] data, int offset, int length, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.checkMessageInitialized(parsePartialFrom(data, offset, length, registry));
  }

  default M parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
  }

  default M parseFrom(InputStream in) throws InvalidProtocolBufferException {
    return parseFrom(MessageCodec.readAll(in));
  }
}
