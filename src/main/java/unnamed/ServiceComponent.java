package unnamed;

import android.app.Service;

import java.util.List;

public final class ServiceComponent implements BaseComponent {
    public final ComponentImpl appComponent;
    public final Service service;
    final Provider dispatcher;
    final ActionModule eventRouter;
    final Provider dispatcherProvider;
    public final Provider serviceFactory;
    public ServiceComponent(ComponentImpl appComponent, Service service) {
        this.appComponent = appComponent;
        this.service = service;
        ProviderFactory emptyProvider = MultiProvider.EMPTY;
        // Gathers the five dispatcher bindings into one multi-provider.
        List dispatchers = DaggerCollections.presizedList(5);
        List extensions = DaggerCollections.presizedList(0);
        MathUtil.addProvider(appComponent.firstDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.secondDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.thirdDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.fourthDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.fifthDispatcherProvider, dispatchers);
        this.dispatcher = new MultiProvider(dispatchers, extensions);
        ActionModule module = new ActionModule(appComponent.contextProvider, appComponent.actionInputProvider, appComponent.actionStateProvider, appComponent.impulseStateProvider, appComponent.actionHandlerProvider, appComponent.actionConfigProvider);
        this.eventRouter = module;
        Provider wrapper = OptionalProvider.create(new ClientWrapper(module));
        this.dispatcherProvider = wrapper;
        Provider factory = new ImpulseStateProviderFactory(appComponent.contextProvider, this.dispatcher, wrapper, appComponent.impulseStateProvider, appComponent.impulseConfigProvider);
        this.serviceFactory = factory;
    }
}
