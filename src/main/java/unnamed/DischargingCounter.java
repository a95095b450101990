/*
 * Maps a BatteryState to 1 when it is present and not charging and to 0 otherwise, so summing it
 * over states counts the discharging ones.
 */
package unnamed;

import java.util.function.ToLongFunction;

final class DischargingCounter implements ToLongFunction {
    static final ToLongFunction INSTANCE = new DischargingCounter();

    private DischargingCounter() {
    }

    @Override
    public final long applyAsLong(Object obj) {
        BatteryState state = (BatteryState) obj;
        int defaultIndex = SegmentedHistory.INITIAL_INDEX;
        return (long) ((state == null || state.charging) ? 0 : 1);
    }
}
