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
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ImpulseClientService service = (ImpulseClientService) this;
            ServiceComponent serviceComponent = (ServiceComponent) component;
            service.clientDependency = serviceComponent.clientDependency;
            ComponentImpl singletonComponent = serviceComponent.appComponent;
            service.impulseProcessor = (ImpulseProcessor) singletonComponent.impulseProcessorProvider.get();
            service.impulseRegister = (ImpulseRegister) singletonComponent.impulseRegisterProvider.get();
            service.taskExecutor = (TaskExecutor) singletonComponent.taskExecutorProvider.get();
        }
        super.onCreate();
    }
}
