/*
 * Turns raw battery event records into a cleaned level timeline. The builder fixes the
 * plausibility limits. addEvents walks the records in order and drops any at or before the
 * timeline end. Between two plausible readings it fills in evenly spaced per-level events. After
 * an implausible jump it inserts a stateless gap marker, then adds the new event. Records must
 * arrive sorted by time, because any record that is not newer than the current end is skipped.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneId;

import java.util.List;
import android.util.ArrayMap;

public final class OnDeviceBatteryHistory extends BatteryHistory {
  private static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/battery/provider/OnDeviceBatteryHistory");

  public OnDeviceBatteryHistory() {

    super(createHistoryBuilder());
  }

  private static HistoryBuilder createHistoryBuilder() {
    HistoryBuilder historyBuilder = new HistoryBuilder();
    // 12 hours in ms (43,200,000): the longest gap allowed between readings that differ by at most
    // one level.
    historyBuilder.firstTimestamp = (12 * 3600 * 1000);
    // 2 hours in ms (7,200,000): the longest gap allowed when the level changes by more than one.
    historyBuilder.lastTimestamp = (2 * 3600 * 1000);
    boolean b;
    if (3.0 / 90000L <= 1.0) {
      b = true;
    } else {
      b = false;
    }
    Checks.checkArgument(b, "Maximum discharge rate cannot exceed one level per millisecond");
    // 3 levels per 90,000 ms, which is 2 levels a minute; addEvents uses it as the fastest allowed
    // drop in level.
    historyBuilder.chargeEfficiency = (3.0 / 90000L);
    if (6.0 / 90000L <= 1.0) {
      b = true;
    } else {
      b = false;
    }
    Checks.checkArgument(b, "Maximum charge rate cannot exceed one level per millisecond");
    // 6 levels per 90,000 ms, which is 4 levels a minute; addEvents uses it as the fastest allowed
    // rise in level.
    historyBuilder.dischargeEfficiency = (6.0 / 90000L);
    // The largest level drop accepted between two readings that are both charging.
    historyBuilder.maxEvents = 1;
    return historyBuilder;
  }

  /**
   * Null or invalid zone ids fall back to the system default zone instead of throwing.
   */
  public static ZoneId parseZoneId(String zone)
  {
    try
    {
      return ZoneId.of(zone);
    }
    catch (NullPointerException|DateTimeException e)
    {
      return ZoneId.systemDefault();
    }
  }

  /**
   * Maps a record's timezone id to its ZoneId, so each distinct id is resolved only once per
   * history.
   */
  private final ArrayMap zoneIdCache = new ArrayMap();

  public final void addEvents(List events) {
    ((LoggingApi)((LoggingApi)LOG.atFine()).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/provider/OnDeviceBatteryHistory", "addEvents", 45, "OnDeviceBatteryHistory.java")).log("addEvents: loaded %d battery events.", events.size());
    int size = events.size();
    for (int i = 0; i < size; i++) {
      WakeLockRecord record = (WakeLockRecord)events.get(i);
      ZoneId zoneId = (ZoneId)zoneIdCache.computeIfAbsent(record.timezoneId, new ProtoFieldExtractor(1));
      long recordTime = record.timestampMillis;
      int recordLevel = record.batteryLevel;
      // A mapped status of 0 or 1 counts as not charging; any other value counts as charging.
      int chargeStatus = Utils.mapIndexSix(record.chargeStatus);
      BatteryEvent2 nextEvent = BatteryEvent2.create(recordTime, recordLevel, chargeStatus != 0 && chargeStatus != 1, zoneId);
      long nextTime = nextEvent.timestampMillis;
      LevelTimeline timeline = this.levelTimeline;
      // Events at or before the end of the recorded timeline are skipped.
      if (nextTime > timeline.endMillis) {
        BatteryEvent2 lastEvent = this.latestEvent;
        interpolated:
        {
          // Without a previous event that has a state there is nothing to compare, so the new
          // event is added directly.
          if (lastEvent != null) {
            BatteryState lastState = lastEvent.state;
            if (lastState != null) {
              BatteryState nextState = nextEvent.state;
              implausible:
              {
                // A new event with no state skips the checks and falls through to the gap marker
                // below.
                if (nextState != null) {
                  long lastTime = nextTime - lastEvent.timestampMillis;
                  boolean nextCharging = nextState.charging;
                  boolean lastCharging = lastState.charging;
                  int nextLevel = nextState.level;
                  int signedLevelChange = nextLevel - lastState.level;
                  int levelChangeStep;
                  // A change in charging state is plausible only if the level stays the same, in
                  // which case the step is treated as zero.
                  if (lastCharging != nextCharging) {
                    if (signedLevelChange != 0) {
                      break implausible;
                    }
                    signedLevelChange = 0;
                    levelChangeStep = 0;
                  } else {
                    levelChangeStep = signedLevelChange;
                  }
                  // Rejects a rise while neither reading is charging, and a drop of more than one
                  // level while both readings are charging.
                  if ((lastCharging || nextCharging || signedLevelChange <= 0) && (!lastCharging || !nextCharging || -signedLevelChange <= maxEvents)) {
                    // A change of at most one level may span up to 12 hours.
                    if (Math.abs(levelChangeStep) <= 1) {
                      if (lastTime > this.firstTimestamp) break implausible;
                    }
                    else {
                      if (lastTime > this.lastTimestamp) break implausible;
                      // The rate in levels per ms must lie between -3/90000 and 6/90000. For
                      // example, 80 to 75 over 300,000 ms gives about -1.67e-5, which is within
                      // the -3.33e-5 limit.
                      double signedChargeRate = ((double)levelChangeStep / lastTime);
                      if (!(signedChargeRate >= -this.chargeEfficiency) || !(signedChargeRate <= this.dischargeEfficiency)) break implausible;
                    }

                    // Fill in one event per level between the two readings.
                    BatteryEvent2 lastLoggedEvent = this.latestEvent;
                    BatteryState lastLoggedState = lastLoggedEvent.state;
                    if (lastLoggedState != null) {
                      int stepLevel = lastLoggedState.level;
                      int stepLevelChange = nextLevel - stepLevel;
                      // Only jumps of two or more levels need filling; a one-level change leaves
                      // nothing in between.
                      int levelSteps = Math.abs(stepLevelChange);
                      if (levelSteps > 1) {
                        boolean charging = lastLoggedState.charging;
                        ZoneId zone = lastLoggedState.zone;

                        long stepTime = lastLoggedEvent.timestampMillis;
                        // Spreads the missing levels evenly in time: 80 to 75 over 300,000 ms
                        // gives 5 steps of 60,000 ms.
                        long timeStep = (nextTime - stepTime) / levelSteps;

                        long nextStepTime = stepTime + timeStep;
                        int levelStepDirection = stepLevelChange >= 0 ? 1 : -1;
                        // Adds every level strictly between the two readings. In the example these
                        // are 79, 78, 77 and 76 at +60 s, +120 s, +180 s and +240 s; the real 75
                        // reading is added afterwards. Each filled event copies the charging flag
                        // and zone of the last state.
                        for (int i2 = stepLevel + levelStepDirection; levelStepDirection * i2 < levelStepDirection * nextLevel; nextStepTime += timeStep) {
                          BatteryEvent2 created = BatteryEvent2.create(nextStepTime, i2, charging, zone);
                          super.addEvent(created);
                          i2 += levelStepDirection;
                        }
                      }
                    }
                    break interpolated;
                  }
                }
              }
              // The change is implausible: mark a gap right after the last event.
              long intermediateTime = this.latestEvent.timestampMillis + 1L;
              BatteryEvent2 level0 = new BatteryEvent2(intermediateTime, null);
              super.addEvent(level0);
            }
          }
        }
        if (nextTime > timeline.endMillis) {
          super.addEvent(nextEvent);
        }
      }
    }
    ((LoggingApi)((LoggingApi)LOG.atFine()).withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/provider/OnDeviceBatteryHistory", "addEvents", 58, "OnDeviceBatteryHistory.java")).log("addEvents: loaded battery events completed.");
  }
}
