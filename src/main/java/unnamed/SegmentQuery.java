package unnamed;

/** A {@link HistoryQuery} whose event count depends on the mode it was created with. */
final class SegmentQuery implements HistoryQuery {
  private final int mode;

  public SegmentQuery(int mode) {
    this.mode = mode;
  }

  @Override
  public final int eventCountIn(ZoneTransitions transitions, Interval interval) {
    // Mode 0 counts via getRawOffset. Any other mode uses getDstSavings, which goes negative when
    // the level rises while not charging.
    if (0 == mode) {
      return transitions.getRawOffset(interval);
    } else {
      // Never report a negative count
      return Math.max(transitions.getDstSavings(interval), 0);
    }
  }

  @Override
  public final long millisIn(ZoneTransitions transitions, Interval interval) {
    return 0 == mode ? transitions.getNextChange(interval) : transitions.getNextChange(interval);
  }
}
