// Stand-in for gRPC binder's LifecycleOnDestroyHelper observer: shuts the server down when its host's
// lifecycle is destroyed.
package unnamed;

public final class LifecycleShutdownObserver implements ServiceLifecycle.Observer {
    private final GrpcServer server;

    /** kind: the R8 class id of the merged observer; 0 is the server shutdown one, the only one used. */
    public LifecycleShutdownObserver(GrpcServer server, int kind) {
        Checks.checkArgument(kind == 0, "unknown observer kind %s", kind);
        this.server = server;
    }

    @Override
    public void onStateChanged(LifecycleState state) {
        if (state == LifecycleState.DESTROYED) {
            server.shutdown();
        }
    }
}
