package unnamed;

import java.time.ZoneId;

import java.io.Serializable;

/** Encapsulates the info that is recorded when a battery state change is detected. */
public final class BatteryEvent2 implements Serializable {
  /** The time the battery state transitioned. */
  public final long timestamp;

  /** The new state of the battery. */
  public final ZonedSnapshot state;

  public BatteryEvent2(long timestamp, ZonedSnapshot state) {
    this.timestamp = timestamp;
    this.state = state;
  }

  /**
   * Creates a new battery event storing the given information.
   *
   * @param timestamp the time the battery state transitioned
   * @param level the level of the battery
   * @param charging whether the battery is charging
   * @param zoneId the id of the time zone of the event
   */
  public static BatteryEvent2 create(
      long timestamp, int level, boolean charging, ZoneId zoneId) {
    // The level, charging flag and zone are wrapped into one state, which equality and hashing
    // then compare together with the timestamp.
    return new BatteryEvent2(timestamp, ZonedSnapshot.of(level, charging, zoneId));
  }

  /**
   * Two events are equal only when their timestamps match and their states are equal; a null state
   * equals only another null state.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof BatteryEvent2) {
      BatteryEvent2 that = (BatteryEvent2) obj;
      return this.timestamp == that.timestamp
          && (this.state == null ? that.state == null : this.state.equals(that.state));
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Folding the high 32 bits into the low ones keeps timestamps that differ only above bit 31
    // apart; a null state adds 0, matching equals.
    return ((int) (this.timestamp ^ (this.timestamp >>> 32)) ^ 0xf4243) * 1000003
        ^ (this.state == null ? 0 : this.state.hashCode());
  }

  @Override
  public final String toString() {
    return "BatteryEvent{"
        + "timestamp="
        + timestamp
        + ", "
        + "state="
        + state
        + "}";
  }

  public BatteryEvent2() {
    throw null;
  }
}
