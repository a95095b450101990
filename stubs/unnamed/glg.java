// Stand-in for gRPC binder's PeerUid (R8 name): the Linux uid of the process that made a call.
package unnamed;

public final class glg {
    public final int a;

    public glg(int uid) {
        this.a = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof glg && ((glg) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        return "PeerUid{" + a + "}";
    }
}
