/*
 * Immutable value holding a level, a charging flag, a time zone and a map of extra properties,
 * with field-by-field equality and a matching hash. The factory of() rejects a null zone and
 * attaches ImmutableMap.EMPTY. The public constructor checks nothing, and the no-arg constructor
 * always throws.
 */
package unnamed;

import java.time.ZoneId;

import java.io.Serializable;

/** Battery level, charging state and time zone, with extra properties. */
public final class ZonedSnapshot implements Serializable {
  public final int level;
  public final boolean charging;
  public final ZoneId timeZone;
  private final ImmutableMap properties;

  /**
   * timeZone must be non-null, since equals and hashCode call it directly. of() enforces this, but
   * this constructor does not.
   */
  public ZonedSnapshot(int level, boolean charging, ZoneId timeZone, ImmutableMap properties) {
    this.level = level;
    this.charging = charging;
    this.timeZone = timeZone;
    this.properties = properties;
  }

  public static ZonedSnapshot of(int level, boolean charging, ZoneId timeZone) {
    if (timeZone == null) {
      throw new NullPointerException("Null timeZone");
    }
    ImmutableMap properties = ImmutableMap.EMPTY;
    return new ZonedSnapshot(level, charging, timeZone, properties);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ZonedSnapshot) {
      ZonedSnapshot other = (ZonedSnapshot) o;
      // properties is compared with Objects.equals, which tolerates null, while timeZone is
      // compared with a direct method call.
      if (level == other.level
          && charging == other.charging
          && timeZone.equals(other.timeZone)
          && java.util.Objects.equals(properties, other.properties)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 1231 and 1237 are the Boolean.hashCode values for true and false. Each field is folded in
    // with multiplication and XOR, so snapshots that are equal under equals() hash the same.
    int h = (((charging ? 1231 : 1237) ^ ((level ^ 1000003) * 1000003)) * 1000003) ^ timeZone.hashCode();
    return properties.hashCode() ^ (h * 1000003);
  }

  @Override
  public final String toString() {
    ImmutableMap properties = this.properties;
    String zone = String.valueOf(timeZone);
    String props = String.valueOf(properties);
    return "BatteryState{level=" + level + ", charging=" + charging + ", timeZone=" + zone + ", properties=" + props + "}";
  }

  public ZonedSnapshot() {
    // throw null raises NullPointerException, so no instance can come from this constructor.
    throw null;
  }
}
