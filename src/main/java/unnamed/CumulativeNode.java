/*
 * Running totals along a chain of battery events: each node copies its predecessor's totals and
 * adds the interval since the previous event, attributed to the previous event's state. The
 * one-argument constructor starts a chain at zero and the two-argument one extends it, so the
 * totals between two nodes are the differences of their fields. A null state on either side adds
 * no level change, and a null previous state adds no time.
 */
package unnamed;

final class CumulativeNode {
    final BatteryEvents event;
    final int levelGained;
    final int levelLost;
    final long levelTimeIntegral;
    final long totalTime;
    final long chargingTime;
    final long dischargingTime;
    final int chargeStarts;
    final int chargeStops;

    public CumulativeNode(BatteryEvents event, CumulativeNode previous) {
        this.event = event;
        BatteryState state = event.state;
        int gained = previous.levelGained;
        BatteryEvents previousEvent = previous.event;
        BatteryState previousState = previousEvent.state;
        // Level change counts as gained only if the previous state was charging, e.g. level 40
        // charging then 55 adds 15; a drop while charging adds a negative amount.
        this.levelGained = (state == null || previousState == null || !previousState.charging) ? gained : gained + (state.level - previousState.level);
        int lost = previous.levelLost;
        this.levelLost = (state == null || previousState == null || previousState.charging) ? lost : lost + (previousState.level - state.level);
        long time = event.timestamp;
        long integral = previous.levelTimeIntegral;
        // Adds the previous level times the gap, e.g. level 50 held over a gap of 1000 adds 50000;
        // the int level is widened to long by the long gap.
        this.levelTimeIntegral = previousState != null ? integral + previousState.level * (time - previousEvent.timestamp) : integral;
        long total = previous.totalTime;
        this.totalTime = previousState != null ? total + (time - previousEvent.timestamp) : total;
        long charging = previous.chargingTime;
        this.chargingTime = (previousState == null || !previousState.charging) ? charging : charging + (time - previousEvent.timestamp);
        long discharging = previous.dischargingTime;
        this.dischargingTime = (previousState == null || previousState.charging) ? discharging : discharging + (time - previousEvent.timestamp);
        // A start is counted on a move from not charging to charging, a stop on a move from
        // charging to not charging; both need both states non-null.
        int started = state != null && state.charging && previousState != null && !previousState.charging ? 1 : 0;
        int stopped = state == null || state.charging || previousState == null || !previousState.charging ? 0 : 1;
        this.chargeStarts = previous.chargeStarts + started;
        this.chargeStops = previous.chargeStops + stopped;
    }

    public CumulativeNode(BatteryEvents event) {
        this.event = event;
        this.levelGained = 0;
        this.levelLost = 0;
        this.levelTimeIntegral = 0L;
        this.totalTime = 0L;
        this.chargingTime = 0L;
        this.dischargingTime = 0L;
        this.chargeStarts = 0;
        this.chargeStops = 0;
    }
}
