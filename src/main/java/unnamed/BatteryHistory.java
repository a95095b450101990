/*
 * Answers every ZoneTransitions query from the EventHistory handed over by a HistoryBuilder and
 * appends battery events to that same history through addEvent. addEvent advances the history's
 * first and last timestamps and adds a HistoryNode only when the event's state differs from the
 * newest node's state, so runs of equal states share one node. Events must arrive in strictly
 * increasing timestamp order.
 */
package unnamed;

import java.util.Objects;
import java.util.Optional;

import java.util.List;
import java.util.function.Predicate;

/**
 * Stores information about the battery history and delegates queries to an {@link EventHistory}.
 * Also keeps the last recorded event.
 */
public class BatteryHistory extends ZoneTransitions {

  /**
   * Copied once from the builder; addEvent updates the history's own timestamps, not these.
   */
  public final long firstTimestamp;
  public final long lastTimestamp;

  public final double chargeEfficiency;
  public final double dischargeEfficiency;

  public final int maxEvents;

  public final EventHistory history;

  public BatteryEvent2 lastEvent;

  protected BatteryHistory(HistoryBuilder builder) {
    this.firstTimestamp = builder.firstTimestamp;
    this.lastTimestamp = builder.lastTimestamp;
    this.chargeEfficiency = builder.chargeEfficiency;
    this.dischargeEfficiency = builder.dischargeEfficiency;
    this.maxEvents = builder.maxEvents;
    this.history = builder.history;
  }


  @Override
  public final int getRawOffset(Interval when) {
    return history.getRawOffset(when);
  }

  @Override
  public final int getDstSavings(Interval when) {
    return history.getDstSavings(when);
  }

  @Override
  public final long getNextChange(Interval when) {
    return history.getNextChange(when);
  }

  @Override
  public final long getLastTransitionTime() {
    // Reads the history's field, which addEvent advances, rather than this class's fixed
    // lastTimestamp.
    return history.lastTimestamp;
  }

  @Override
  public final long getFirstTransitionTime() {
    return history.firstTimestamp;
  }

  @Override
  public final Optional findStateAt(long when) {
    return history.findStateAt(when);
  }

  @Override
  public final Optional findTransitionIn(
      long after, Predicate search, Predicate stop) {
    return history.findTransitionIn(after, search, stop);
  }

  @Override
  public final Optional findTransition(long before, Predicate search, Predicate stop) {
    return history.findTransition(before, search, stop);
  }

  public final void addEvent(BatteryEvent2 event) {
    EventHistory history = this.history;
    long eventTimestamp = event.timestamp;
    long previousTimestamp = history.lastTimestamp;
    // The strict comparison rejects duplicate timestamps; a new EventHistory starts at -1, so any
    // non-negative first timestamp passes.
    Checks.checkArgument(
        eventTimestamp > previousTimestamp,
        "Events must be added in chronological order: %s was followed by %s",
        previousTimestamp,
        eventTimestamp);
    // -1 means nothing recorded yet, so only the first accepted event sets this.
    if (history.firstTimestamp == -1) {
      history.firstTimestamp = eventTimestamp;
    }
    history.lastTimestamp = eventTimestamp;

    List nodes = history.nodes;
    // The list always holds at least the sentinel node with a null state, so the first event with
    // a non-null state is always added. Example: states A, A, B at t1, t2, t3 leave nodes
    // sentinel, A(t1), B(t3), while lastTimestamp still reaches t2 after the second A.
    HistoryNode lastNode = (HistoryNode) Components.lastElement(nodes);
    if (!Objects.equals(event.state, lastNode.event.state)) {
      nodes.add(new HistoryNode(event, lastNode));
    }
    // Updated even when no node was added.
    lastEvent = event;
  }
}
