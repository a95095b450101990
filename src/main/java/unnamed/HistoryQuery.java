package unnamed;

/** Extracts event counts and durations from a history for an interval. */
public interface HistoryQuery {
  /** Returns the number of events during an interval, based on a ZoneTransitions. */
  int eventCountIn(ZoneTransitions transitions, Interval interval);

  /** Return the time in ms during an interval, based on a ZoneTransitions. */
  long millisIn(ZoneTransitions transitions, Interval interval);
}
