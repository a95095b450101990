// Stand-in for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser: parses into new
// instances of the default instance's class.
package unnamed;

public class InstanceBasedParser<M extends GeneratedMessageLite> implements ProtoParser<M>, ProtoFactory<M>, MessageParser<M>, Parser<M> {
  private final M defaultInstance;

  public InstanceBasedParser(M defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  @Override
  public M parsePartialFrom(byte[] data, int offset, int length, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parsePartialFrom(defaultInstance, data, offset, length, registry);
  }
}
