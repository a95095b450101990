/*
 * Reads a CumulativeNode's totalTime, the time summed over intervals following a non-null state,
 * as a ToLongFunction.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class SumReducer implements ToLongFunction {
    public static final ToLongFunction INSTANCE = new SumReducer();

    private SumReducer() {
    }

    @Override
    public final long applyAsLong(Object obj) {
        CumulativeNode node = (CumulativeNode) obj;
        int defaultIndex = BatteryHistory.DEFAULT_INDEX;
        return node.totalTime;
    }
}
