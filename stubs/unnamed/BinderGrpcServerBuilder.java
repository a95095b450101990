// Stand-in for gRPC binder's BinderServerBuilder: a server builder (serverBuilder) whose transport is
// a binder server (internalBuilder) reached at a component address; it builds one server only.
package unnamed;

public final class BinderGrpcServerBuilder {
    public final ComponentAddress address;
    public final BinderServerConfig internalBuilder = new BinderServerConfig();
    public final GrpcServerBuilder serverBuilder;
    public boolean built;

    public BinderGrpcServerBuilder(ComponentAddress address, BinderReceiver binderReceiver) {
        this.address = address;
        this.serverBuilder = new GrpcServerBuilder(new TransportServersFactory(this, binderReceiver));
    }
}
