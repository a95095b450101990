// Stand-in for gRPC binder's InboundParcelablePolicy: which Parcelables a call may carry. DEFAULT
// accepts none; messages travel as serialized bytes.
package unnamed;

public final class InboundPolicy {
    public static final InboundPolicy DEFAULT = new InboundPolicy();

    private InboundPolicy() {
    }
}
