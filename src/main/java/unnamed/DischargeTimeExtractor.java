/*
 * Reads the cumulative discharging time from a CumulativeNode as a ToLongFunction; any other
 * non-null argument type fails the cast.
 */
package unnamed;

import java.util.function.ToLongFunction;

final class DischargeTimeExtractor implements ToLongFunction {
    static final ToLongFunction INSTANCE = new DischargeTimeExtractor();

    private DischargeTimeExtractor() {
    }

    @Override
    public final long applyAsLong(Object obj) {
        CumulativeNode node = (CumulativeNode) obj;
        int defaultIndex = SegmentedHistory.INITIAL_INDEX;
        return node.dischargingTime;
    }
}
