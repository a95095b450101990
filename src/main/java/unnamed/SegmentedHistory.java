package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

/**
 * A battery timeline represented as a sequence of nodes, each starting where the battery state
 * changes and holding cumulative totals up to that point.
 *
 * <p>This structure allows efficient queries on the time spent and the level changes within an
 * arbitrary interval.
 */
public final class SegmentedHistory extends BatteryTimeline {
  /**
   * First index indexAt searches from; node 0 is the node the constructor adds.
   */
  public static final int INITIAL_INDEX = 0;

  /**
   * Never empty: the constructor seeds a node at timestamp 0, so indexAt always returns a valid
   * index, and 0 for any timestamp before the next node.
   */
  public final List<CumulativeNode> segments = new ArrayList<>();
  public long start;
  public long end;

  public SegmentedHistory() {
    segments.add(new CumulativeNode(BatteryEvents.ofTimestamp(0L)));
    // -1 marks a timeline with no events; appendEvent sets start on the first event and moves end
    // forward on every one.
    this.start = -1L;
    this.end = -1L;
  }

  /**
   * Walks the events and returns the time of the first state matching {@code pos}, or empty once a
   * state matches {@code neg}. Events without a state are skipped.
   */
  private static final Optional<Long> findTime(
      Iterable<BatteryEvents> iter, Predicate<BatteryState> pos, Predicate<BatteryState> neg) {
    for (BatteryEvents event : iter) {
      final BatteryState status = event.state;
      if (status != null) {
        if (neg.test(status)) {
          break;
        }
        if (pos.test(status)) {
          return Optional.of(event.timestamp);
        }
      }
    }
    return Optional.empty();
  }

  /** Returns the index of the last node whose timestamp is not after the given timestamp. */
  public final int indexAt(long timestamp) {
    int min = INITIAL_INDEX;
    int max = segments.size() - 1;
    // Binary search, updating the min and max until they're equal.
    while (min < max) {
      // Rounding the midpoint up keeps min moving when max is min + 1; rounding down would leave
      // min = midpoint looping forever. E.g. min 3, max 4 gives midpoint 4.
      int midpoint = (min + max + 1) / 2;
      long mid = segments.get(midpoint).event.timestamp;
      if (mid <= timestamp) {
        min = midpoint;
      } else {
        max = midpoint - 1;
      }
    }
    return min;
  }

  /**
   * Cumulative value at the interval end minus that at its start, each extended from its node at
   * the node state's weight per millisecond. E.g. a node at 100 with cumulative 50 and weight 1
   * gives 80 at 130.
   */
  public final long integrate(
      Interval interval,
      ToLongFunction<CumulativeNode> cumulativeOf,
      ToLongFunction<BatteryState> stateWeight) {
    // Both bounds are clamped to end, so time after the last event adds nothing.
    final long intervalStart = Math.min(interval.start, end);
    final long intervalEnd = Math.min(interval.end, end);
    final CumulativeNode initialNode = segments.get(indexAt(intervalStart));
    final CumulativeNode terminalNode = segments.get(indexAt(intervalEnd));

    final long terminalCumulative = cumulativeOf.applyAsLong(terminalNode);
    final long initialCumulative = cumulativeOf.applyAsLong(initialNode);

    final BatteryEvents terminalEvent = terminalNode.event;
    final long terminalTimestamp = terminalEvent.timestamp;
    final long terminalWeight = stateWeight.applyAsLong(terminalEvent.state);

    final BatteryEvents initialEvent = initialNode.event;
    final long initialTimestamp = initialEvent.timestamp;
    final long initialWeight = stateWeight.applyAsLong(initialEvent.state);
    return terminalCumulative + (intervalEnd - terminalTimestamp) * terminalWeight
          - (intervalStart - initialTimestamp) * initialWeight // Subtract some time too because we were over-counting
          - initialCumulative;
  }

  @Override
  public final Optional<BatteryState> findStateAt(long timestamp) {
    // After the last event no state is known.
    if (timestamp > end) {
      return Optional.empty();
    }
    return Optional.ofNullable(segments.get(indexAt(timestamp)).event.state);
  }

  @Override
  public final Optional<Long> searchBackward(
      long startTime, Predicate<BatteryState> pos, Predicate<BatteryState> neg) {
    return findTime(() -> new ReverseIterator(this, startTime), pos, neg);
  }

  @Override
  public final Optional<Long> searchForward(
      long startTime, Predicate<BatteryState> pos, Predicate<BatteryState> neg) {
    return findTime(() -> new ForwardIterator(this, startTime), pos, neg);
  }

  @Override
  public final int countEventsIn(Interval interval) {
    // Difference of the cumulative drops stored in the nodes holding each bound; changes between a
    // node and the bound itself are not counted.
    return segments.get(indexAt(interval.end)).levelLost
          - segments.get(indexAt(interval.start)).levelLost;
  }

  @Override
  public final long getDurationIn(Interval interval) {
    return integrate(interval, DischargeTimeExtractor.INSTANCE, DischargingCounter.INSTANCE);
  }

  @Override
  public final int countTransitionsIn(Interval interval) {
    return segments.get(indexAt(interval.end)).chargeStarts
          - segments.get(indexAt(interval.start)).chargeStarts;
  }

  @Override
  public final long getStartTime() {
    return start;
  }

  @Override
  public final long getEndTime() {
    return end;
  }
}
