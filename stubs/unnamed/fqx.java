// Alias of MethodDescriptor (gRPC's MethodDescriptor under its R8 name).
package unnamed;

public class fqx extends MethodDescriptor {
    fqx(MethodType type, String fullMethodName, ProtoMarshaller requestMarshaller, ProtoMarshaller responseMarshaller) {
        super(type, fullMethodName, requestMarshaller, responseMarshaller);
    }

    public static qn b() {
        return new qn();
    }

    /** generateFullMethodName with the service name of its one caller, which R8 folded in. */
    public static String a(String methodName) {
        return generateFullMethodName("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService", methodName);
    }
}
