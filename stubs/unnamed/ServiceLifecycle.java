// Stand-in for androidx.lifecycle's LifecycleRegistry as a service's lifecycle: its current state,
// and observers told of each state it moves to.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceLifecycle {
    /** Told of every state the lifecycle moves to after it was added. */
    public interface Observer {
        void onStateChanged(LifecycleState state);
    }

    public volatile LifecycleState state = LifecycleState.INITIALIZED;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    void moveTo(LifecycleState newState) {
        if (state == newState || state == LifecycleState.DESTROYED) {
            return;
        }
        state = newState;
        for (Observer observer : observers) {
            observer.onStateChanged(newState);
        }
        if (newState == LifecycleState.DESTROYED) {
            observers.clear();
        }
    }
}
