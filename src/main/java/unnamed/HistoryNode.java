/*
 * Holds one battery event plus running totals taken from the previous node, so subtracting two
 * nodes' totals gives the totals between them. The two-argument constructor derives each total
 * from its predecessor: level changes and transition counts look at both states, while durations
 * credit the gap between the two timestamps to the previous state. The one-argument constructor
 * builds a zero-valued starting node.
 */
package unnamed;

/** A node of the battery history holding an event and statistics accumulated up to it. */
public final class HistoryNode {
  final BatteryEvent2 event;

  // the battery levels gained while charging since the first event
  final int chargingSessions;

  // the battery levels lost while discharging since the first event
  final int dischargingSessions;

  // milliseconds multiplied by the level
  final long weightedDischargeMs;

  public final long totalMs;
  public final long dischargingMs;
  final long chargingMs;

  final int chargeToDischargeCount;
  final int dischargeToChargeCount;

  public HistoryNode(BatteryEvent2 event, HistoryNode previous) {
    this.event = event;
    ZonedSnapshot state = event.state;
    int chargingSessions;
    // Levels count only when the previous state was charging; previous charging at 40 and now 55
    // adds 15.
    if (state == null || previous.event.state == null || !previous.event.state.charging) {
      chargingSessions = previous.chargingSessions;
    } else {
      chargingSessions = previous.chargingSessions + state.level - previous.event.state.level;
    }
    this.chargingSessions = chargingSessions;

    int dischargingSessions;
    // Previous discharging at 80 and now 70 adds 10.
    if (state == null || previous.event.state == null || previous.event.state.charging) {
      dischargingSessions = previous.dischargingSessions;
    } else {
      dischargingSessions =
          previous.dischargingSessions + previous.event.state.level - state.level;
    }
    this.dischargingSessions = dischargingSessions;

    // Adds gap times previous level; 60,000 ms at level 50 adds 3,000,000. A null previous state,
    // as on the sentinel, adds nothing, so time before the first real event is never counted.
    weightedDischargeMs =
        previous.event.state == null
            ? previous.weightedDischargeMs
            : previous.weightedDischargeMs
                + (event.timestamp - previous.event.timestamp) * previous.event.state.level;
    totalMs =
        previous.event.state == null
            ? previous.totalMs
            : previous.totalMs + event.timestamp - previous.event.timestamp;
    chargingMs =
        previous.event.state == null || !previous.event.state.charging
            ? previous.chargingMs
            : previous.chargingMs + event.timestamp - previous.event.timestamp;
    dischargingMs =
        previous.event.state == null || previous.event.state.charging
            ? previous.dischargingMs
            : previous.dischargingMs + event.timestamp - previous.event.timestamp;

    // Counts 1 only when the previous state is non-null and not charging and the new state is
    // charging.
    int chargeToDischarge =
        state == null || !state.charging || previous.event.state == null || previous.event.state.charging
            ? 0
            : 1;

    // Counts 1 only when the previous state is charging and the new state is non-null and not
    // charging.
    int dischargeToCharge =
        state == null || state.charging || previous.event.state == null || !previous.event.state.charging
            ? 0
            : 1;

    this.chargeToDischargeCount = previous.chargeToDischargeCount + chargeToDischarge;
    this.dischargeToChargeCount = previous.dischargeToChargeCount + dischargeToCharge;
  }

  /**
   * Starting node: every total is zero, so later nodes accumulate from nothing.
   */
  public HistoryNode(BatteryEvent2 event) {
    this.event = event;
    chargingSessions = 0;
    dischargingSessions = 0;
    weightedDischargeMs = 0;
    totalMs = 0;
    dischargingMs = 0;
    chargingMs = 0;
    chargeToDischargeCount = 0;
    dischargeToChargeCount = 0;
  }
}
