package unnamed;

/**
 * Queries for the plug-in model: the reward of an interval is the number of times charging started
 * in it, over the time spent discharging.
 */
final class DefaultHistoryQueries implements HistoryQueries {
    @Override
    public final int levelDelta(BatteryTimeline history, Interval interval) {
        return history.countTransitionsIn(interval);
    }

    @Override
    public final long duration(BatteryTimeline history, Interval interval) {
        return history.getDurationIn(interval);
    }
}
