// Stand-in for GMS's GmsClientEventManager: whether connection callbacks are delivered.
package unnamed;

public final class EventManager {
    volatile boolean enabled;

    public void enableCallbacks() {
        enabled = true;
    }

    public void disableCallbacks() {
        enabled = false;
    }
}
