// Alias of MethodType (gRPC's MethodDescriptor.MethodType under its R8 name).
package unnamed;

public final class fqw {
    public static final MethodType UNARY = MethodType.UNARY;

    private fqw() {
    }
}
