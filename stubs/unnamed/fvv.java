// Alias of ProtoMarshaller (gRPC's ProtoLiteUtils marshaller under its R8 name).
package unnamed;

public final class fvv extends ProtoMarshaller {
    public fvv(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
