// Stand-in for GMS's unregister-listener call queued on the API manager; its task completes with
// whether the key was registered.
package unnamed;

public final class UnregisterRequest {
    public final ListenerKey key;
    public final TaskSource taskSource;

    public UnregisterRequest(ListenerKey key, TaskSource taskSource) {
        this.key = key;
        this.taskSource = taskSource;
    }
}
