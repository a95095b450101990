/*
 * Keeps in-memory statistics behind one lock: counters per ErrorCategory, the latest integer per
 * StateGauge, and start and end instants per PhaseDuration. Gauge values and finished phase
 * durations are also sent to the metrics source's stats recorder as they are set. A phase needs
 * startTimer then stopTimer; stopTimer records the milliseconds between the two, and a later
 * startTimer clears the old end so the duration is empty until the next stop.
 */
package unnamed;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.OptionalInt;
import java.util.OptionalLong;

import java.util.EnumMap;

public final class StatsTracker {
  public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasStatsTracker");
  /**
   * Running totals per category; a category never counted reads as 0.
   */
  public final EnumMap counts;
  public OptionalLong coldStart;
  public final RetentionConfig config;
  public final EnumMap endTimes;
  public final DataSource events;
  public final RuleMapper deviceState;
  public final EnumMap intValues;
  /**
   * Guards all four maps, since EnumMap is not synchronized on its own.
   */
  public final Object lock;
  public final DataSource metrics;
  /**
   * Shares PhaseDuration keys with endTimes; a duration exists only when both maps hold the key.
   */
  public final EnumMap startTimes;

  public StatsTracker(DataSource metrics, DataSource events, RuleMapper deviceState, RetentionConfig config) {
    this.coldStart = OptionalLong.empty();
    this.lock = new Object();
    this.counts = new EnumMap(ErrorCategory.class);
    this.intValues = new EnumMap(StateGauge.class);
    this.startTimes = new EnumMap(PhaseDuration.class);
    this.endTimes = new EnumMap(PhaseDuration.class);
    ((LoggingApi) ((LoggingApi) LOGGER.atFine()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasStatsTracker", "<init>", 152, "PasStatsTracker.java")).log("Stats tracker created");
    this.metrics = metrics;
    this.events = events;
    this.deviceState = deviceState;
    this.config = config;
  }

  final int getCount(ErrorCategory errorCategory) {
    synchronized (this.lock) {
      EnumMap enumMap = this.counts;
      if (enumMap.containsKey(errorCategory)) {
        return ((Integer) enumMap.get(errorCategory)).intValue();
      }
      return 0;
    }
  }

  /**
   * Returns 0 both for an unset gauge and for one set to 0; getOptionalInt tells the two apart.
   */
  final int getIntValue(StateGauge stateGauge) {
    return getOptionalInt(stateGauge).orElse(0);
  }

  /**
   * Reads both instants under the lock but computes the difference after releasing it;
   * MILLIS.between truncates to whole milliseconds.
   */
  final OptionalLong getDuration(PhaseDuration phaseDuration) {
    Instant instant;
    Instant instant2;
    synchronized (this.lock) {
      EnumMap enumMap = this.startTimes;
      if (enumMap.containsKey(phaseDuration)) {
        EnumMap enumMap2 = this.endTimes;
        if (enumMap2.containsKey(phaseDuration)) {
          instant = (Instant) enumMap.get(phaseDuration);
          instant2 = (Instant) enumMap2.get(phaseDuration);
        } else {
          return OptionalLong.empty();
        }
      } else {
        return OptionalLong.empty();
      }
    }
    return OptionalLong.of(ChronoUnit.MILLIS.between(instant, instant2));
  }

  /**
   * Adds amount to the stored total or starts the total at amount; a negative amount lowers it and
   * the sum wraps on int overflow.
   */
  public final void addCount(ErrorCategory errorCategory, int amount) {
    synchronized (this.lock) {
      EnumMap enumMap = this.counts;
      if (enumMap.containsKey(errorCategory)) {
        enumMap.put(errorCategory, Integer.valueOf(((Integer) enumMap.get(errorCategory)).intValue() + amount));
      } else {
        enumMap.put(errorCategory, Integer.valueOf(amount));
      }
      return;
    }
  }

  public final void increment(ErrorCategory errorCategory) {
    addCount(errorCategory, 1);
  }

  public final void setColdStart(boolean isColdStart) {
    setIntValue(StateGauge.COLD_START_COUNT, isColdStart ? 1 : 0);
  }

  /**
   * Removing the end first keeps a stale end from an earlier run from pairing with the new start.
   */
  public final void startTimer(PhaseDuration phaseDuration) {
    synchronized (this.lock) {
      this.endTimes.remove(phaseDuration);
      this.startTimes.put(phaseDuration, Instant.now());
      return;
    }
  }

  /**
   * Example: a start at t and a stop 1250 ms later records 1250; a stop with no prior start stores
   * the end but records nothing. getDuration takes the same lock again, which Java monitors allow.
   */
  public final void stopTimer(PhaseDuration phaseDuration) {
    OptionalLong optionalLong = OptionalLong.empty();
    synchronized (this.lock) {
      this.endTimes.put(phaseDuration, Instant.now());
      optionalLong = this.getDuration(phaseDuration);
    }
    if (optionalLong.isPresent()) {
      DataSource dataSource = this.metrics;
      StatType statType = phaseDuration.statType;
      // Recording happens after the lock is released, so the recorder call does not hold up other
      // callers of this tracker.
      dataSource.getStatsRecorder().recordValue(statType, optionalLong.getAsLong());
    }
  }

  /**
   * The stored value replaces any previous one, and every call reaches the recorder, even with an
   * unchanged value.
   */
  public final void setIntValue(StateGauge stateGauge, int value) {
    synchronized (this.lock) {
      this.intValues.put(stateGauge, Integer.valueOf(value));
    }
    DataSource dataSource = this.metrics;
    StatType statType = stateGauge.statType;
    dataSource.getStatsRecorder().recordValue(statType, value);
  }

  /**
   * True only after setColdStart(true) or a positive COLD_START_COUNT set directly; an unset gauge
   * counts as 0.
   */
  final boolean hasColdStarted() {
    return this.getOptionalInt(StateGauge.COLD_START_COUNT).orElse(0) > 0;
  }

  final OptionalInt getOptionalInt(StateGauge stateGauge) {
    synchronized (this.lock) {
      EnumMap enumMap = this.intValues;
      if (enumMap.containsKey(stateGauge)) {
        return OptionalInt.of(((Integer) enumMap.get(stateGauge)).intValue());
      }
      return OptionalInt.empty();
    }
  }
}
