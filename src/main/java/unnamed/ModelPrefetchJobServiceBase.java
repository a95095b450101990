/*
 * The manager behind the service's generated component is created on first request. onCreate uses
 * that component, once per instance, to fill the service's background scope and AiCore client.
 * Only then does it continue with JobService's own creation.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.genaiservice.callback.ModelPrefetchJobService;
import kotlinx.coroutines.CoroutineScope;

/** Injects ModelPrefetchJobService's scope and AiCore client from the application's component. */
public abstract class ModelPrefetchJobServiceBase extends JobService implements GeneratedComponentHolder {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The volatile check avoids locking after creation, and componentLock keeps two threads from
     * each building a manager. Each service instance gets exactly one.
     */
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The injected flag makes a repeated onCreate on the same instance skip injection. It is a
        // plain field, so it is not shared across threads.
        if (!injected) {
            injected = true;
            ComponentImpl appComponent = ((ServiceComponent) generatedComponent()).appComponent;
            // Through Object, so this compiles also against a build of the service that does not
            // extend this base yet.
            ModelPrefetchJobService service = (ModelPrefetchJobService) (Object) this;
            service.backgroundScope = (CoroutineScope) appComponent.backgroundScopeProvider.get();
            // The client comes from createAvmHelper, so each injection builds it anew. The scope,
            // by contrast, comes from the application's provider.
            service.aiCoreRuntimeClient = appComponent.createAvmHelper();
        }
        // super.onCreate runs only after both fields are set, so they are ready before any job is
        // started on this service.
        super.onCreate();
    }
}
