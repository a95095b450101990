// Stand-in for gRPC binder's PeerUid: the Linux uid of the process that made a call.
package unnamed;

public final class PeerUid {
    public final int uid;

    public PeerUid(int uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PeerUid && ((PeerUid) other).uid == uid;
    }

    @Override
    public int hashCode() {
        return uid;
    }

    @Override
    public String toString() {
        return "PeerUid{" + uid + "}";
    }
}
