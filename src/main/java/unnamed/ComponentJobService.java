/*
 * JobService base that lazily creates its ComponentManager. On the first onCreate it copies the
 * maintenance-window and logging-store dependencies from the app component into the service,
 * before the platform lifecycle continues. The injection casts this to
 * PeriodicMaintenanceWindowService, so only that subclass can be used here.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.nudges.battery.PeriodicMaintenanceWindowService;

public abstract class ComponentJobService extends JobService implements GeneratedComponentHolder {
    /**
     * Volatile, so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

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
        // Inject the service's dependencies once, before the service starts.
        if (!injected) {
            // Set before injecting, so a repeated onCreate on the same object does not inject
            // again.
            injected = true;
            Object component = generatedComponent();
            PeriodicMaintenanceWindowService periodicMaintenanceWindowService = (PeriodicMaintenanceWindowService) this;
            ComponentImpl appComponent = ((ServiceComponent) component).appComponent;
            periodicMaintenanceWindowService.maintenanceWindows = ((Wrapper) appComponent.maintenanceWindowsProvider.get());
            periodicMaintenanceWindowService.loggingStore = ((ServiceSettings) appComponent.loggingStoreProvider.get());
        }
        // super.onCreate runs only after the fields are set, so they are available from that point
        // on.
        super.onCreate();
    }
}
