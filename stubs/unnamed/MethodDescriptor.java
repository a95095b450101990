// Stand-in for gRPC's MethodDescriptor: a method's full name ("service/method"), its type and the
// marshallers of its request and response messages.
package unnamed;

public class MethodDescriptor {
    public final MethodType type;
    public final String fullMethodName;
    public final ProtoMarshaller requestMarshaller, responseMarshaller;

    public MethodDescriptor(MethodType type, String fullMethodName, ProtoMarshaller requestMarshaller,
            ProtoMarshaller responseMarshaller) {
        this.type = Checks.checkNotNull(type, "type");
        this.fullMethodName = Checks.checkNotNull(fullMethodName, "fullMethodName");
        this.requestMarshaller = Checks.checkNotNull(requestMarshaller, "requestMarshaller");
        this.responseMarshaller = Checks.checkNotNull(responseMarshaller, "responseMarshaller");
    }

    public static MethodDescriptorBuilder newBuilder() {
        return new MethodDescriptorBuilder();
    }

    public static String generateFullMethodName(String fullServiceName, String methodName) {
        return Checks.checkNotNull(fullServiceName, "fullServiceName") + "/" + Checks.checkNotNull(methodName, "methodName");
    }

    /** The service part of a full method name, or null when it has none. */
    public static String serviceNameOf(String fullMethodName) {
        int slash = fullMethodName.lastIndexOf('/');
        return slash < 0 ? null : fullMethodName.substring(0, slash);
    }
}
