// Stand-in for the transport-servers factory a BinderServerBuilder gives its ServerImplBuilder: the
// binder builder and the receiver that gets the built server's binder.
package unnamed;

public final class TransportServersFactory {
    public final BinderGrpcServerBuilder serverBuilder;
    public final BinderReceiver binderReceiver;

    TransportServersFactory(BinderGrpcServerBuilder serverBuilder, BinderReceiver binderReceiver) {
        this.serverBuilder = serverBuilder;
        this.binderReceiver = binderReceiver;
    }
}
