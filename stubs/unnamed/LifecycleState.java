// Stand-in for androidx.lifecycle's Lifecycle.State: the states of a lifecycle owner, in order.
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
