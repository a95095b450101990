package unnamed;

import java.util.function.ToLongFunction;

/** The total time a timeline node has accumulated with a known battery state. */
final class IntervalLengthFunction implements ToLongFunction {
    static final ToLongFunction INSTANCE = new IntervalLengthFunction();

    private IntervalLengthFunction() {}

    @Override
    public final long applyAsLong(Object obj) {
        return ((CumulativeNode) obj).totalTime;
    }
}
