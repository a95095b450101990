// Alias of ServiceDescriptor (gRPC's ServiceDescriptor under its R8 name); a its name.
package unnamed;

public final class fri extends ServiceDescriptor {
    public final String a;

    public fri(ServiceBuilder builder) {
        super(builder);
        this.a = name;
    }
}
