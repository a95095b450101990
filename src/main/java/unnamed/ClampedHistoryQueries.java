package unnamed;

/** Queries that count level changes in the timeline, clamping negative counts to zero. */
final class ClampedHistoryQueries implements HistoryQueries {
  public ClampedHistoryQueries() {}

  @Override
  public final int levelDelta(BatteryTimeline history, Interval interval) {
    // A net rise counts as zero, so this term never lowers a weighted count.
    return Math.max(history.countEventsIn(interval), 0);
  }

  @Override
  public final long duration(BatteryTimeline history, Interval interval) {
    return history.getDurationIn(interval);
  }
}
