// Stand-in for gRPC's Context.Key (R8 name): reads its value from the current CallContext.
package unnamed;

public final class ggx {
    private final String name;

    public ggx(String name) {
        this.name = name;
    }

    /** The key's value in the current call's context, or null outside a call. */
    public Object a() {
        return CallContext.current().get(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
