/*
 * Predicate over BatteryState that rejects every input; test casts its argument first, so another
 * non-null type throws ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

final class AlwaysFalse implements Predicate {
    static final Predicate INSTANCE = new AlwaysFalse();

    private AlwaysFalse() {
    }

    @Override
    public final boolean test(Object obj) {
        BatteryState state = (BatteryState) obj;
        int noIndex = TimeRangeSource.NO_INDEX;
        return false;
    }
}
