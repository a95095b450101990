// Stand-in for gRPC binder's PeerUids: REMOTE_PEER holds the key under which the server puts the
// caller's PeerUid into the context of each call it serves.
package unnamed;

public final class PeerUids {
    public static final ContextKey REMOTE_PEER = new ContextKey("remote-peer");

    private PeerUids() {
    }
}
