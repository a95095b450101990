/*
 * Activity base that keeps its own LifecycleRegistry, routes key events through KeyEventUtils and
 * installs key handling in onCreate.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class TurboActivity extends Activity implements LifecycleOwner, KeyEventHandler {
    public final LifecycleRegistry lifecycleRegistry;

    public TurboActivity() {
        new LifecycleInitializer(null);
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        // Calls Activity's own dispatchKeyEvent, skipping the override below, so a KeyEventHandler
        // caller can reach default dispatch.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        getWindow().getDecorView().getClass();
        int[] codes = KeyDefaults.CODES;
        // The event goes to KeyEventUtils together with this activity, rather than straight to the
        // superclass.
        return KeyEventUtils.dispatchKeyEvent(this, keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        getWindow().getDecorView().getClass();
        int[] codes = KeyDefaults.CODES;
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int defaultFlags = ActivityDefaults.DEFAULT_FLAGS;
        KeyUtil.install(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        // The lifecycle moves to CREATED before the superclass saves state.
        this.lifecycleRegistry.setCurrentState(LifecycleState.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
