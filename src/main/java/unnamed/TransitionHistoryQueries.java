/*
 * Supplies history queries that report charging transitions as the level delta and the timeline's
 * counted duration as time.
 */
package unnamed;

/** Queries that count charging transitions in the timeline. */
final class TransitionHistoryQueries implements HistoryQueries {
  @Override
  public final int levelDelta(BatteryTimeline history, Interval interval) {
    return history.countTransitionsIn(interval);
  }

  @Override
  public final long duration(BatteryTimeline history, Interval interval) {
    return history.getDurationIn(interval);
  }

  public TransitionHistoryQueries() {}
}
