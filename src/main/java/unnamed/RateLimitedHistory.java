package unnamed;

import java.time.ZoneId;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * A timeline of discrete battery events that is broken at implausible jumps in battery level, and
 * in which multi-level steps are filled in with evenly spaced single-level events.
 */
public class RateLimitedHistory extends BatteryTimeline {
  /**
   * Last event appended, including filler and break events; null until the first append.
   */
  private BatteryEvents lastEvent;
  private final long shortStepTimeLimit;
  private final long longStepTimeLimit;
  private final double dischargeRateLimit;
  private final double chargeRateLimit;
  private final int maxLevelStep;
  public final SegmentedHistory history;

  /**
   * Appends with no plausibility checks. Timestamps must strictly increase or checkArgument fails.
   * An event with the same state as the last node adds no node, so only end moves.
   */
  private final void appendEvent(BatteryEvents event) {
    SegmentedHistory history = this.history;
    long timestamp = event.timestamp;
    Checks.checkArgument(
          timestamp > history.end,
          "Events must be added in chronological order: %s was followed by %s",
          history.end,
          timestamp);

    // The first event sets the start time.
    if (history.start == -1L) {
      history.start = event.timestamp;
    }

    history.end = event.timestamp;
    // A new node is only added when the state changes.
    BatteryState status = event.state;
    // segments is never empty, so a last node always exists.
    CumulativeNode prevNode = history.segments.get(history.segments.size() - 1);
    if (!Objects.equals(status, prevNode.event.state)) {
      history.segments.add(new CumulativeNode(event, prevNode));
    }
    this.lastEvent = event;
  }

  public static HistoryBuilder builder() {
    return new HistoryBuilder();
  }

  @Override
  public final Optional<BatteryState> findStateAt(long timestamp) {
    return history.findStateAt(timestamp);
  }

  @Override
  public final Optional<Long> searchBackward(
      long startTime, Predicate<BatteryState> pos, Predicate<BatteryState> neg) {
    return history.searchBackward(startTime, pos, neg);
  }

  @Override
  public final Optional<Long> searchForward(
      long startTime, Predicate<BatteryState> pos, Predicate<BatteryState> neg) {
    return history.searchForward(startTime, pos, neg);
  }

  @Override
  public final int countEventsIn(Interval interval) {
    return history.countEventsIn(interval);
  }

  @Override
  public final long getDurationIn(Interval interval) {
    return history.getDurationIn(interval);
  }

  @Override
  public final int countTransitionsIn(Interval interval) {
    return history.countTransitionsIn(interval);
  }

  /** Adds a {@code BatteryEvents} to the end of the timeline. */
  public final void addEvent(BatteryEvents event) {
    final long timestamp = event.timestamp;
    if (timestamp <= history.end) {
      // Events out of temporal order are ignored.
      return;
    }

    final BatteryEvents lastEvent = this.lastEvent;
    // Every path through this block appends filler or break events, or nothing; the event itself
    // is appended after it.
    inspect:
    {
      if (lastEvent != null) {
        final BatteryState previousStatus = lastEvent.state;
        if (previousStatus != null) {
          final BatteryState status = event.state;
          if (status != null) {
            // Despite the name this is new level minus old, so it is negative for a drop. E.g. 50
            // to 47 gives -3.
            int levelDrop = status.level - previousStatus.level;
            long elapsedTime = timestamp - lastEvent.timestamp;
            boolean wasCharging = previousStatus.charging;
            boolean isCharging = status.charging;
            int stepDrop = 0;
            /*
             * When the charge state changes, it might look like the level swings
             * wildly upward or downward. We should ignore that. If the level has
             * changed at all, then we need to force the start of a new event.
             */
            if (wasCharging != isCharging) {
              if (levelDrop != 0) {
                // An event carrying only a timestamp, one millisecond after the last, breaks the
                // timeline between the two states.
                appendEvent(BatteryEvents.ofTimestamp(this.lastEvent.timestamp + 1));
                break inspect;
              }
              // No level change across the switch, so the event is kept; stepDrop stays 0 and only
              // the short time limit applies.
              levelDrop = 0;
            } else {
              stepDrop = levelDrop;
            }

            // A rise while discharging, or a drop beyond maxLevelStep while charging, breaks the
            // timeline.
            if ((wasCharging || isCharging || levelDrop <= 0)
                  && (!wasCharging || !isCharging || -levelDrop <= maxLevelStep)) {
              int absDrop = Math.abs(stepDrop);
              int direction = 1;
              // Single-level steps are checked only against the short time limit; the rate limits
              // apply to larger steps.
              if (absDrop <= 1) {
                if (elapsedTime > shortStepTimeLimit) {
                  appendEvent(BatteryEvents.ofTimestamp(this.lastEvent.timestamp + 1));
                  break inspect;
                }
              } else {
                if (elapsedTime > longStepTimeLimit) {
                  appendEvent(BatteryEvents.ofTimestamp(this.lastEvent.timestamp + 1));
                  break inspect;
                }

                /*
                 * We don't want to allow events that imply an average rate of discharge
                 * (or potentially charge) above some limit.
                 */
                double rate = ((double) stepDrop) / elapsedTime;

                // rate is signed, negative while discharging. E.g. 3 levels lost in 600,000 ms
                // gives -0.000005 per ms, checked against dischargeRateLimit.
                if (!(rate >= -dischargeRateLimit) || !(rate <= chargeRateLimit)) {
                  appendEvent(BatteryEvents.ofTimestamp(this.lastEvent.timestamp + 1));
                  break inspect;
                }
              }

              // Multi-level steps are filled in with evenly spaced single-level events.
              BatteryEvents previous = this.lastEvent;
              BatteryState previousState = previous.state;
              BatteryState currentState = event.state;
              if (previousState != null && currentState != null) {
                int levelChange = currentState.level - previousState.level;
                int steps = Math.abs(levelChange);
                if (steps > 1) {
                  boolean charging = previousState.charging;
                  ZoneId timeZone = previousState.timeZone;
                  long previousTimestamp = previous.timestamp;
                  // stepTime rounds down, so filler events stay before the new event. E.g. 50 to
                  // 47 over 900 ms adds 49 at +300 and 48 at +600; the event itself supplies 47.
                  long stepTime = (event.timestamp - previousTimestamp) / steps;
                  if (levelChange < 0) {
                    direction = -1;
                  }
                  long stepTimestamp = previousTimestamp + stepTime;
                  int level = previousState.level + direction;
                  // Stops short of the new level, which the event itself supplies. Filler states
                  // keep the previous charging flag and time zone.
                  while (level * direction < currentState.level * direction) {
                    appendEvent(BatteryEvents.create(stepTimestamp, level, charging, timeZone));
                    level += direction;
                    stepTimestamp += stepTime;
                  }
                }
              }
            } else {
              appendEvent(BatteryEvents.ofTimestamp(this.lastEvent.timestamp + 1));
            }
          } else {
            // A new event without a state also gets a break before it.
            appendEvent(BatteryEvents.ofTimestamp(this.lastEvent.timestamp + 1));
          }
        }
      }
    }
    // A break event may already hold this timestamp when the event comes one millisecond after the
    // last one; the event is then dropped.
    if (event.timestamp > history.end) {
      appendEvent(event);
    }
  }

  /**
   * Limits are copied; the history instance is the builder's own.
   */
  protected RateLimitedHistory(HistoryBuilder builder) {
    this.shortStepTimeLimit = builder.shortStepTimeLimit;
    this.longStepTimeLimit = builder.longStepTimeLimit;
    this.dischargeRateLimit = builder.dischargeRateLimit;
    this.chargeRateLimit = builder.chargeRateLimit;
    this.maxLevelStep = builder.maxLevelStep;
    this.history = builder.history;
  }

  @Override
  public final long getStartTime() {
    return history.start;
  }

  @Override
  public final long getEndTime() {
    return history.end;
  }
}
