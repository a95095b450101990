// Stand-in for gRPC's ServerImpl.ServerListenerImpl: what the transport hands each call to.
package unnamed;

public final class ServerListener {
    final GrpcServer server;

    public ServerListener(GrpcServer server) {
        this.server = server;
    }
}
