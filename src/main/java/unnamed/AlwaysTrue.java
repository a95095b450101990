/*
 * Predicate over BatteryState that accepts every input; test casts its argument first, so another
 * non-null type throws ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

final class AlwaysTrue implements Predicate {
    static final Predicate INSTANCE = new AlwaysTrue();

    private AlwaysTrue() {
    }

    @Override
    public final boolean test(Object obj) {
        BatteryState state = (BatteryState) obj;
        int noIndex = TimeRangeSource.NO_INDEX;
        return true;
    }
}
