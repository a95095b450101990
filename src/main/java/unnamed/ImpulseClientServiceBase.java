/*
 * Base service that builds its ComponentManager lazily. On the first onCreate it copies
 * dependencies from the generated component into the ImpulseClientService fields, before the
 * platform's onCreate runs. The manager is created by double-checked locking on a private lock,
 * and the volatile field lets other threads see the finished instance.
 */
package unnamed;

import android.app.Service;

import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseClientService;

public abstract class ImpulseClientServiceBase extends Service implements GeneratedComponentHolder {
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
        // The injected flag stops the fields from being filled twice. The cast requires the
        // running object to be an ImpulseClientService.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ImpulseClientService service = (ImpulseClientService) this;
            ServiceComponent serviceComponent = (ServiceComponent) component;
            // serviceFactory comes directly from the service component; the other three fields
            // come from providers on the app-level component.
            service.impulseClient = serviceComponent.serviceFactory;
            ComponentImpl singletonComponent = serviceComponent.appComponent;
            service.clientCallbacks = (ImpulseClient) singletonComponent.impulseClientProvider.get();
            service.impulseRegistry = (ImpulseRegister) singletonComponent.impulseRegisterProvider.get();
            service.timeSource = (TimeSource) singletonComponent.clockProvider.get();
        }
        super.onCreate();
    }
}
