/*
 * Job service base that lazily creates its component manager and injects its dependencies once in
 * onCreate, before the platform's onCreate runs. Injection reads the levers manager and background
 * scope from the app component and assigns them to the MaintenanceWindowJobService fields.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.devicehealthlevers.MaintenanceWindowJobService;
import kotlinx.coroutines.CoroutineScope;

public abstract class InjectedJobService extends JobService implements GeneratedComponentHolder {
    private volatile ComponentManager componentManager;
    private boolean injected;
    private final Object lock;

    public InjectedJobService() {
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Uses double-checked locking on a volatile field, so at most one ComponentManager is created
     * even with concurrent callers.
     */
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

    @Override  // android.app.Service
    public final void onCreate() {
        // The injected flag keeps a repeated onCreate from fetching dependencies again.
        if (!this.injected) {
            this.injected = true;
            ServiceComponent componentBuilder = (ServiceComponent) generatedComponent();
            // This cast requires the running instance to be a MaintenanceWindowJobService, or it
            // throws ClassCastException.
            MaintenanceWindowJobService service = (MaintenanceWindowJobService) this;
            ComponentImpl component = componentBuilder.appComponent;
            service.maintenanceController = (DeviceHealthLeversManager) component.deviceHealthLeversManagerProvider.get();
            service.backgroundScope = (CoroutineScope) component.backgroundScopeProvider.get();
        }
        super.onCreate();
    }
}
