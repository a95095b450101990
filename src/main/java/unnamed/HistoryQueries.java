package unnamed;

/** Queries on a battery timeline used when recording history into a periodic model. */
public interface HistoryQueries {
  /**
   * Returns the reward counted in the interval, added to the period's weighted event count.
   */
  int levelDelta(BatteryTimeline history, Interval interval);

  /** Returns the duration the timeline counts during the given interval. */
  long duration(BatteryTimeline history, Interval interval);
}
