/*
 * Maps a BatteryState to 1 if non-null and 0 if null, so summing it counts the events that carry a
 * state.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class SumCombiner implements ToLongFunction {
    public static final ToLongFunction INSTANCE = new SumCombiner();

    private SumCombiner() {
    }

    @Override
    public final long applyAsLong(Object obj) {
        BatteryState state = (BatteryState) obj;
        int defaultIndex = SegmentedHistory.INITIAL_INDEX;
        return (long) (state != null ? 1 : 0);
    }
}
