package unnamed;

import java.util.Optional;
import java.util.function.Predicate;

public abstract class TimeRangeSource {
    public static final int NO_INDEX = 0;
    static final Predicate MATCH_ALL = AlwaysTrue.INSTANCE;
    static final Predicate MATCH_NONE = AlwaysFalse.INSTANCE;

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract Optional findStateAt(long timestampMillis);

    public abstract Optional searchForward(long timestampMillis, Predicate match, Predicate stop);

    public abstract Optional searchBackward(long timestampMillis, Predicate match, Predicate stop);

    public abstract int countEventsIn(TimeRange range);

    public abstract long getDurationIn(TimeRange range);

    public abstract int countTransitionsIn(TimeRange range);

    public final Optional findTimeZoneAt(long timestampMillis) {
        return findStateAt(timestampMillis).map(TimeZoneExtractor.INSTANCE);
    }

    public final Optional findStateMatching(long startFromTimestampMillis, Predicate predicate) {
        return searchForward(startFromTimestampMillis, predicate, MATCH_NONE);
    }
}
