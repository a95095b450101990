// Stand-in for protobuf-lite's Schema: reads, hashes and freezes messages of one class (through MessageCodec, the schema strings being stripped).
package unnamed;

public final class ProtoSchema {
  ProtoSchema() {
  }

  public void mergeFrom(GeneratedMessageLite message, CodedInputReader reader, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    byte[] in = reader.bytes();
    MessageCodec.decode(message, in, reader.position, in.length);
    reader.position = in.length;
  }

  public void makeImmutable(GeneratedMessageLite message) {
    message.makeImmutable();
  }

  public int hashCode(GeneratedMessageLite message) {
    return MessageCodec.hashCode(message);
  }
}
