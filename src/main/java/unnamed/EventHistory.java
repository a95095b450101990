package unnamed;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

/**
 * Implements a battery history by caching cumulative statistics at every recorded state change,
 * so that interval queries only need to look up the nodes at both ends of the interval.
 */
public final class EventHistory extends ZoneTransitions {
  /** The nodes containing events and cached statistics. */
  public final List nodes = new ArrayList<>();

  /** The timestamp of the first recorded event in this history. */
  public long firstTimestamp;

  /** The timestamp of the last recorded event in this history. */
  public long lastTimestamp;

  /**
   * The root node at timestamp 0 with a null state keeps nodes non-empty, so indexAt always has a
   * result and no time is credited before the first event. A timestamp of -1 marks an empty
   * history.
   */
  public EventHistory() {
    nodes.add(new HistoryNode(new BatteryEvent2(0L, null)));
    firstTimestamp = -1;
    lastTimestamp = -1;
  }

  /**
   * Null states are skipped. stop is tested before search, so a state matching both ends the
   * search with an empty result.
   */
  private static final Optional findFirstMatch(
      Iterable events, Predicate humdrum, Predicate jackpot) {
    for (BatteryEvent2 event : (Iterable<BatteryEvent2>) events) {
      if (event.state != null) {
        if (jackpot.test(event.state)) {
          return Optional.empty();
        }
        if (humdrum.test(event.state)) {
          return Optional.of(event.timestamp);
        }
      }
    }
    return Optional.empty();
  }

  // Finds the index of the node containing timestamp.
  public final int indexAt(long timestamp) {
    int nodesSize = nodes.size();
    int first = 0;
    int last = nodesSize - 1;
    // Finds the last node whose timestamp is at most the argument, or 0 for earlier times.
    // Rounding mid up keeps the loop from stalling when last is first + 1. Node timestamps must
    // ascend.
    while (first < last) {
      int mid = (first + last + 1) / 2;
      if (((HistoryNode) nodes.get(mid)).event.timestamp <= timestamp) first = mid;
      else last = mid - 1;
    }
    return first;
  }

  /**
   * Integrates over the given {@link Interval}, limited to the recorded data: f gives the cached
   * cumulative value at a node and g the rate contributed by a state after its node.
   */
  public final long integrate(
      Interval interval, ToLongFunction f, ToLongFunction g) {
    // Both ends are clamped to the last event, so nothing is extrapolated past it; an interval
    // wholly after it yields 0.
    long from = Math.min(interval.start, lastTimestamp);
    long to = Math.min(interval.end, lastTimestamp);

    HistoryNode fromNode = (HistoryNode) nodes.get(indexAt(from));
    HistoryNode toNode = (HistoryNode) nodes.get(indexAt(to));
    // Example: toNode at 10,000 holding 5,000 with to at 12,000 and rate 1 gives 7,000 before the
    // from side is subtracted.
    return f.applyAsLong(toNode)
        - f.applyAsLong(fromNode)
        + (to - toNode.event.timestamp) * g.applyAsLong(toNode.event.state)
        - (from - fromNode.event.timestamp) * g.applyAsLong(fromNode.event.state);
  }

  @Override
  public final int getRawOffset(Interval when) {
    return ((HistoryNode) nodes.get(indexAt(when.end))).chargeToDischargeCount
        - ((HistoryNode) nodes.get(indexAt(when.start))).chargeToDischargeCount;
  }

  @Override
  public final int getDstSavings(Interval when) {
    return ((HistoryNode) nodes.get(indexAt(when.end))).dischargingSessions
        - ((HistoryNode) nodes.get(indexAt(when.start))).dischargingSessions;
  }

  @Override
  public final long getNextChange(Interval when) {
    // The rate is 1 for discharging states and 0 otherwise, so this gives the discharging time
    // within the interval.
    return integrate(
        when,
        node -> ((HistoryNode) node).dischargingMs,
        state -> state == null || ((ZonedSnapshot) state).charging ? 0L : 1L);
  }

  @Override
  public final long getLastTransitionTime() {
    return this.lastTimestamp;
  }

  @Override
  public final long getFirstTransitionTime() {
    return this.firstTimestamp;
  }

  @Override
  public final Optional findStateAt(long when) {
    // Times after the last event report empty rather than the last state.
    if (when > this.lastTimestamp) {
      return Optional.empty();
    }
    return Optional.ofNullable(((HistoryNode) nodes.get(indexAt(when))).event.state);
  }

  @Override
  public final Optional findTransitionIn(
      long after, Predicate search, Predicate stop) {
    return findFirstMatch(new TransitionIterable(this, after, 1), search, stop);
  }

  @Override
  public final Optional findTransition(
      long before, Predicate search, Predicate stop) {
    return findFirstMatch(new TransitionIterable(this, before, 0), search, stop);
  }
}
