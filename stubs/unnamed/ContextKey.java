// Stand-in for gRPC's Context.Key: get() reads its value from the current CallContext.
package unnamed;

public final class ContextKey {
    private final String name;

    public ContextKey(String name) {
        this.name = name;
    }

    /** The key's value in the current call's context, or null outside a call. */
    public Object get() {
        return CallContext.current().get(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
