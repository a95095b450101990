// Stand-in for the Kotlin stdlib's iterator selector of Sequence.flatMap: gives a Sequence's iterator.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class Strategy implements Function1 {
    public static final Strategy DEFAULT = new Strategy();

    private Strategy() {}

    @Override
    public Object invoke(Object sequence) {
        return ((Sequence) sequence).iterator();
    }
}
