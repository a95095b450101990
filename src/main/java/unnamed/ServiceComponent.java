/*
 * Per-service dependency holder wired from providers on the shared application component. The
 * constructor gathers dispatcher providers into a SetFactory and builds an ActionModule over six
 * app-level providers. It wraps a ClientWrapper around that module in a provider and feeds the
 * dispatcher set and that provider into an ImpulseStateProviderFactory.
 * injectFeatureEligibilityEndpointService fills a service's fields from the app component's
 * providers.
 */
package unnamed;

import android.app.Service;

import com.google.android.apps.turbo.featureeligibilityservice.FeatureEligibilityEndpointService;

import dagger.internal.DaggerCollections;
import dagger.internal.Provider;
import java.util.List;

public final class ServiceComponent implements BaseComponent, EndpointServiceInjector {
    public final ComponentImpl appComponent;
    public final Service service;
    final Provider dispatcher;
    final ActionModule eventRouter;
    final Provider dispatcherProvider;
    public final Provider serviceFactory;
    public final Object factory;
    public ServiceComponent(ComponentImpl appComponent, Service service) {
        this.appComponent = appComponent;
        this.service = service;
        // Gathers the five dispatcher bindings into one multi-provider.
        List dispatchers = DaggerCollections.presizedList(5);
        // This second list starts with capacity zero, and nothing is added to it before it reaches
        // the SetFactory.
        List extensions = DaggerCollections.presizedList(0);
        MathUtil.addProvider(appComponent.firstDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.secondDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.thirdDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.fourthDispatcherProvider, dispatchers);
        MathUtil.addProvider(appComponent.fifthDispatcherProvider, dispatchers);
        // this.dispatcher must be assigned here, before the factory below reads it as an argument.
        this.dispatcher = new SetFactory(dispatchers, extensions);
        // The module takes the app's context, action input, action state, impulse state, action
        // handler and action config providers, in that order.
        ActionModule module = new ActionModule(appComponent.contextProvider, appComponent.actionInputProvider, appComponent.actionStateProvider, appComponent.impulseStateProvider, appComponent.actionHandlerProvider, appComponent.actionConfigProvider);
        this.eventRouter = module;
        Provider wrapper = OptionalProvider.create(new ClientWrapper(module));
        this.dispatcherProvider = wrapper;
        // The factory is built last, because it needs both this.dispatcher and the wrapper
        // provider built above.
        Provider factory = new ImpulseStateProviderFactory(appComponent.contextProvider, this.dispatcher, wrapper, appComponent.impulseStateProvider, appComponent.impulseConfigProvider);
        this.serviceFactory = factory;
        // The GenAI service's settings: per request, an app anonymiser over the device facts.
        this.factory = new ValueHolder(new RequestResult(appComponent.createUiHelper()));
    }

    @Override
    public void injectFeatureEligibilityEndpointService(FeatureEligibilityEndpointService service) {
        // The executor is fetched once, so the same instance goes into the service field and into
        // its Endpoint; the cast throws if the provider yields another type.
        BackgroundExecutor executor = (BackgroundExecutor) appComponent.executorServiceProvider.get();
        service.backgroundExecutor = executor;
        // The Endpoint receives the service, that executor, and a HandlerRegistry taken from
        // appComponent.hE.
        service.endpoint = new Endpoint(service, executor, (HandlerRegistry) appComponent.hE.get());
    }
}
