// Stand-in for gRPC Kotlin's AbstractCoroutineServerImpl (a BindableService): a service implementation
// whose calls run in its context and which answers the definition of its methods.
package unnamed;

public abstract class AbstractServiceModule {
    public final ModuleContext context;

    protected AbstractServiceModule(ModuleContext context) {
        this.context = context;
    }

    /** BindableService.bindService: the service's definition, with a handler for each method. */
    public abstract ServiceBuilder createBindings();
}
