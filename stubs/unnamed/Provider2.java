// Stand-in for the Kotlin stdlib's R8-merged small sequences (Iterable.asSequence, sequenceOf(one)):
// kind 2 walks an Iterable, kind 4 yields its one element.
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import kotlin.sequences.Sequence;

public class Provider2 implements Sequence {
    private final Object source;
    private final int kind;

    public Provider2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 2:
                return ((Iterable) source).iterator();
            case 4:
                return Collections.singletonList(source).iterator();
            default:
                throw new IllegalStateException("unknown sequence kind " + kind);
        }
    }
}
