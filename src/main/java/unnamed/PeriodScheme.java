/*
 * Base for schemes that split time into numbered periods and serialize themselves; the helper
 * finds the next time-zone change.
 */
package unnamed;

import java.time.ZoneId;

public abstract class PeriodScheme {
  public abstract int getPeriod();

  public abstract Envelope toProto();

  public abstract TimestampInfo getTimestampInfo(long timestamp, ZoneId timeZone);

  public abstract long getInstantMillis();

  public static final long nextTransition(BatteryTimeline history, long after, ZoneId zone) {
    // Returns Long.MAX_VALUE when the search finds no state after the given time.
    return (Long) history.searchForward(after, new ZoneFilter(zone), BatteryTimeline.MATCH_NONE)
        .orElse(Long.MAX_VALUE);
  }

}
