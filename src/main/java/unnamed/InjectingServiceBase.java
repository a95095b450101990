/*
 * Service base that lazily creates one ComponentManager per service. On the first onCreate it
 * takes a coroutine scope from the generated component and stores it in the concrete service
 * before the superclass setup runs. The manager is built with double-checked locking, so
 * concurrent callers share one instance.
 */
package unnamed;

import com.google.android.apps.turbo.brella.trainer.LocalComputationResultHandlingService;
import kotlinx.coroutines.CoroutineScope;

public abstract class InjectingServiceBase extends ComputationResultServiceBase implements GeneratedComponentHolder {
    /**
     * Volatile so that the unlocked null check sees a fully published manager.
     */
    private volatile ComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    public final ComponentManager getComponentManager() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            // Inject the coroutine scope into the concrete service
            ((LocalComputationResultHandlingService) this).blockingScope =
                    (CoroutineScope) ((ServiceComponent) component).appComponent.coroutineScopeProvider.get();
        }
        // The scope is injected before super.onCreate, so it is already set when the parent's
        // setup runs.
        super.onCreate();
    }
}
