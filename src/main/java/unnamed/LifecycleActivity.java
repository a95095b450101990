/*
 * Android Activity that owns a LifecycleTracker, returns it from getLifecycle, and calls
 * LifecycleReporter.inject during onCreate. Plain key events go through KeyDispatch with this
 * activity as the forwarder, while superDispatchKeyEvent gives direct access to the platform's
 * default key dispatch. Before the superclass saves instance state, the tracker is set to CREATED
 * after its main-thread check.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class LifecycleActivity extends Activity implements LifecycleHolder, KeyEventForwarder {
    private final LifecycleTracker mLifecycleRegistry;

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (getWindow().getDecorView() != null) {
            int[] values = KeyEventTables.VALUES;
        }
        // Routed through KeyDispatch instead of straight to the superclass; shortcut events below
        // go straight to the superclass.
        return KeyDispatch.dispatchKeyEvent(this, keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        if (getWindow().getDecorView() != null) {
            int[] values = KeyEventTables.VALUES;
        }
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    public LifecycleActivity() {
        new ExtraDataMap();
        this.mLifecycleRegistry = new LifecycleTracker(this);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LifecycleReporter.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        LifecycleTracker registry = this.mLifecycleRegistry;
        LifecycleState state = LifecycleState.CREATED;
        // The tracker's state is set before super.onSaveInstanceState runs, so it is already
        // CREATED during the platform's save.
        registry.enforceMainThread("markState");
        registry.setCurrentState(state);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public LifecycleTracker getLifecycle() {
        return this.mLifecycleRegistry;
    }
}
