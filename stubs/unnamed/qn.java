// Alias of MethodDescriptorBuilder (gRPC's MethodDescriptor.Builder under its R8 name): b type,
// d full method name, e request and c response marshaller; b() validates, a() builds.
package unnamed;

public final class qn {
    public MethodType b;
    public String d;
    public ProtoMarshaller e, c;

    public qn b() {
        Checks.checkNotNull(b, "type");
        Checks.checkNotNull(d, "fullMethodName");
        return this;
    }

    public fqx a() {
        return new fqx(b, d, e, c);
    }
}
