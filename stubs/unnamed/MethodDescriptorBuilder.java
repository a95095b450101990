// Stand-in for gRPC's MethodDescriptor.Builder.
package unnamed;

public class MethodDescriptorBuilder {
    public MethodType type;
    public String fullMethodName;
    public ProtoMarshaller requestMarshaller, responseMarshaller;

    /** Checks that the method's type and name are set. */
    public MethodDescriptorBuilder validate() {
        Checks.checkNotNull(type, "type");
        Checks.checkNotNull(fullMethodName, "fullMethodName");
        return this;
    }

    public MethodDescriptor build() {
        return new MethodDescriptor(type, fullMethodName, requestMarshaller, responseMarshaller);
    }
}
