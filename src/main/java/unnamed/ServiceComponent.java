package unnamed;

import android.app.Service;

import java.util.List;

public final class ServiceComponent implements BaseComponent {
    public final AppComponent appComponent;
    public final Service service;
    final InstanceProvider dispatcher;
    final ActionModule eventRouter;
    final InstanceProvider dispatcherProvider;
    public final InstanceProvider serviceFactory;
    public ServiceComponent(AppComponent appComponent, Service service) {
        this.appComponent = appComponent;
        this.service = service;
        ProviderFactory emptyProvider = MultiProvider.EMPTY;
        // Gathers the five dispatcher bindings into one multi-provider.
        List dispatchers = Components.newList(5);
        List extensions = Components.newList(0);
        MathUtil.addProvider(appComponent.firstDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.secondDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.thirdDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.fourthDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.fifthDispatcherProvider, dispatchers);
        this.dispatcher = new MultiProvider(dispatchers, extensions);
        ActionModule module = new ActionModule(appComponent.contextProvider, appComponent.actionInputProvider, appComponent.actionStateProvider, appComponent.impulseStateProvider, appComponent.actionHandlerProvider, appComponent.actionConfigProvider);
        this.eventRouter = module;
        InstanceProvider wrapper = OptionalProvider.create(new ClientWrapper(module));
        this.dispatcherProvider = wrapper;
        InstanceProvider factory = new ImpulseStateProviderFactory(appComponent.contextProvider, this.dispatcher, wrapper, appComponent.impulseStateProvider, appComponent.impulseConfigProvider);
        this.serviceFactory = factory;
    }
}
