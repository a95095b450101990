package unnamed;

import com.google.android.apps.turbo.featureeligibilityservice.FeatureEligibilityEndpointService;

/**
 * Injects dependencies for FeatureEligibilityEndpointService (Hilt's generated base of the service)
 * through its component's EndpointServiceInjector. onCreate casts this object to that class, so any
 * other subclass throws ClassCastException there.
 */
public abstract class InjectedEndpointService extends LifecycleAwareService implements GeneratedComponentHolder {
    private volatile ComponentManager componentManager;
    private boolean injected;
    private final Object lock = new Object();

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
    public void onCreate() {
        // Injection runs at most once per instance, before super.onCreate.
        if (!this.injected) {
            this.injected = true;
            ((EndpointServiceInjector) generatedComponent()).injectFeatureEligibilityEndpointService(
                    (FeatureEligibilityEndpointService) this);
        }
        super.onCreate();
    }
}
