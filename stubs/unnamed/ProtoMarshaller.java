// Stand-in for gRPC's ProtoLiteUtils marshaller: turns one message type into bytes and back, parsing
// with the registry in ProtoMarshallerConfig.
package unnamed;

public class ProtoMarshaller {
    private final GeneratedMessageLite defaultInstance;

    public ProtoMarshaller(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = Checks.checkNotNull(defaultInstance, "defaultInstance cannot be null");
    }

    public byte[] serialize(Object message) {
        return ((GeneratedMessageLite) message).toByteArray();
    }

    public GeneratedMessageLite parse(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.checkMessageInitialized(GeneratedMessageLite.parsePartialFrom(defaultInstance, bytes, 0,
                bytes.length, ProtoMarshallerConfig.extensionRegistry));
    }
}
