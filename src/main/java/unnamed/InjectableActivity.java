/*
 * ComponentActivity that lazily builds one ActivityComponentController and forwards create and
 * destroy callbacks and generatedComponent to it.
 */
package unnamed;

import android.os.Bundle;
import androidx.activity.ComponentActivity;

public class InjectableActivity extends ComponentActivity implements GeneratedComponentHolder {

    private final Object componentLock = new Object();
    private volatile ActivityComponentController componentManager;
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new bn(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // super.onCreate runs first, so the controller is notified only after the framework's own
        // creation step.
        super.onCreate(bundle);
        componentManager().onActivityCreated();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        componentManager().onActivityDestroyed();
    }

    /**
     * The volatile field is checked, then rechecked under componentLock, so concurrent first calls
     * create a single controller and later calls skip the lock.
     */
    @Override
    public final ActivityComponentController componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentController(this);
                }
            }
        }
        return this.componentManager;
    }
}
