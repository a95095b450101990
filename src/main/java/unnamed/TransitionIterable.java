/*
 * Chooses one of three iterator types from kind, giving each the same source and offset. It builds
 * a new iterator per iterator() call, so repeated iterations start fresh.
 */
package unnamed;

import java.util.Iterator;

/** Kind 0 iterates a history backwards, kind 1 forwards, any other kind a discharge model. */
public final class TransitionIterable implements Iterable {
    private final int kind;
    public final Object source;
    public final long offset;

    public TransitionIterable(Object source, long offset, int kind) {
        this.kind = kind;
        this.source = source;
        this.offset = offset;
    }

    @Override
    public final Iterator iterator() {
        // The cast happens only here, so a source that does not match the kind fails with
        // ClassCastException when iteration starts, not at construction.
        switch(this.kind) {
            case 0:
                return new ReverseTransitionIterator((EventHistory)this.source, this.offset);
            case 1:
                return new ForwardTransitionIterator((EventHistory)this.source, this.offset);
            default:
                return new JointPieceIterator((TransitioningDischargeModel)this.source, this.offset);
        }
    }
}
