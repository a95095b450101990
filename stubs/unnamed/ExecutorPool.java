// Stand-in for gRPC's FixedObjectPool of an executor: hands out the one executor it holds.
package unnamed;

public final class ExecutorPool {
    private final Object executor;

    /** kind: the R8 class id of the merged pool; 1 is the fixed pool, the only one used. */
    public ExecutorPool(Object executor, int kind) {
        Checks.checkArgument(kind == 1, "unknown pool kind %s", kind);
        this.executor = Checks.checkNotNull(executor, "object");
    }

    public Object getObject() {
        return executor;
    }
}
