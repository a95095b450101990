/*
 * Job service base that lazily creates its ComponentManager. On the first onCreate it injects a
 * coroutine scope and a feature controller from the app component.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.minmode.MinModeCheckerJobService;
import kotlinx.coroutines.CoroutineScope;

public abstract class MinModeCheckerJobServiceBase extends JobService implements GeneratedComponentHolder {
    private final Object componentLock = new Object();
    private volatile ComponentManager component;
    private boolean injected = false;

    /**
     * Double-checked locking on componentLock, with a volatile field, creates the manager only
     * once.
     */
    public final ComponentManager component() {
        if(component == null) {
            synchronized(componentLock) {
                if(component == null) {
                    component = new ComponentManager(this);
                }
            }
        }

        return component;
    }

    @Override
    public final Object generatedComponent() {
        return component().generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The injected flag stops repeated onCreate calls from injecting again; injection runs
        // before super.onCreate.
        if(!injected) {
            injected = true;

            Object generated = generatedComponent();
            // This cast requires the concrete service to be MinModeCheckerJobService; any other
            // subclass fails with a ClassCastException.
            MinModeCheckerJobService minModeCheckerJobService = (MinModeCheckerJobService)this;
            ComponentImpl appComponent = ((ServiceComponent)generated).appComponent;

            minModeCheckerJobService.scope = (CoroutineScope) appComponent.coroutineScopeProvider.get();
            minModeCheckerJobService.featureController = (MinModeFeatureController) appComponent.featureControllerProvider.get();
        }

        super.onCreate();
    }
}
