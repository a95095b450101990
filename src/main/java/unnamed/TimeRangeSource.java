/*
 * Abstract source of battery states over time, queried by timestamp or Interval. Subclasses supply
 * state lookup, backward and forward searches taking a match and a stop predicate, and counts and
 * durations over an Interval; the two final helpers build on findStateAt and searchBackward.
 */
package unnamed;

import java.util.Optional;
import java.util.function.Predicate;

public abstract class TimeRangeSource {
    public static final int NO_INDEX = 0;
    static final Predicate MATCH_ALL = AlwaysTrue.INSTANCE;
    static final Predicate MATCH_NONE = AlwaysFalse.INSTANCE;

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract Optional<BatteryState> findStateAt(long timestampMillis);

    public abstract Optional<Long> searchBackward(long timestampMillis, Predicate<BatteryState> match, Predicate<BatteryState> stop);

    public abstract Optional<Long> searchForward(long timestampMillis, Predicate<BatteryState> match, Predicate<BatteryState> stop);

    public abstract int countEventsIn(Interval range);

    public abstract long getDurationIn(Interval range);

    public abstract int countTransitionsIn(Interval range);

    /**
     * Empty when no state is found; otherwise the state's zone, and Optional.map also yields empty
     * if that zone is null.
     */
    public final Optional<java.time.ZoneId> findTimeZoneAt(long timestampMillis) {
        return findStateAt(timestampMillis).map(TimeZoneExtractor.INSTANCE);
    }

    /**
     * Backward search whose stop predicate is MATCH_NONE, which rejects every state.
     */
    public final Optional<Long> findStateMatching(long startFromTimestampMillis, Predicate predicate) {
        return searchBackward(startFromTimestampMillis, predicate, MATCH_NONE);
    }
}
