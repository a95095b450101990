/*
 * Base job service that builds its ComponentManager lazily and, on the first onCreate, sets the
 * background coroutine scope and the impulse register on ImpulseRegistrationJobService. This
 * happens before the platform's onCreate. The manager is created by double-checked locking on a
 * private lock, using a volatile field.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseRegistrationJobService;
import kotlinx.coroutines.CoroutineScope;

public abstract class ImpulseRegistrationJobServiceBase extends JobService implements GeneratedComponentHolder {
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Injection runs once per instance. The cast requires the running object to be an
        // ImpulseRegistrationJobService.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ImpulseRegistrationJobService service = (ImpulseRegistrationJobService) this;
            ComponentImpl singletonComponent = ((ServiceComponent) component).appComponent;
            service.backgroundScope = (CoroutineScope) singletonComponent.coroutineScopeProvider.get();
            service.impulseRegistry = (ImpulseRegister) singletonComponent.impulseRegisterProvider.get();
        }
        super.onCreate();
    }
}
