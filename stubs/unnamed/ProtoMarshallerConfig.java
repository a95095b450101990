// Stand-in for the global extension registry of gRPC's ProtoLiteUtils, which its marshallers parse with.
package unnamed;

public final class ProtoMarshallerConfig {
    public static volatile ProtoExtensionRegistry extensionRegistry = ProtoExtensionRegistry.emptyRegistry();

    private ProtoMarshallerConfig() {
    }
}
