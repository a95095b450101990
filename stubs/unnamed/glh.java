// Stand-in for gRPC binder's PeerUids (R8 name): a holds the key under which the server puts the
// caller's glg into the context of each call it serves.
package unnamed;

public final class glh {
    public static final ggx a = new ggx("remote-peer");

    private glh() {
    }
}
