/*
 * Service base that creates its ComponentManager lazily. On the first onCreate it copies a
 * coroutine scope and ExampleStoreOperations from the app component into
 * RemainingTimeExampleStoreDataTtlService fields, before the base onCreate runs.
 */
package unnamed;

import com.google.android.apps.turbo.brella.examples.RemainingTimeExampleStoreDataTtlService;
import kotlinx.coroutines.CoroutineScope;

public abstract class InjectedService extends BaseService implements GeneratedComponentHolder {
    private volatile ComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    public final ComponentManager getComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside lock stops two threads from each creating one.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            Object obj = generatedComponent();
            // This cast means only RemainingTimeExampleStoreDataTtlService subclasses work; any
            // other subclass fails here with ClassCastException.
            RemainingTimeExampleStoreDataTtlService remainingTimeExampleStoreDataTtlService = (RemainingTimeExampleStoreDataTtlService) this;
            ServiceComponent serviceComponent = (ServiceComponent) obj;
            ComponentImpl appComponent = serviceComponent.appComponent;

            Object value = appComponent.coroutineScopeProvider.get();


            remainingTimeExampleStoreDataTtlService.blockingScope = (CoroutineScope) value;
            ExampleStoreOperations serviceHolder = (ExampleStoreOperations) appComponent.serviceHolderProvider.get();

            remainingTimeExampleStoreDataTtlService.exampleStoreOperations = serviceHolder;
        }
        // Injection comes first so both fields are set before the base service's onCreate runs.
        super.onCreate();
    }
}
