/*
 * Predicate matching battery states whose time zone differs from a fixed zone; nextTransition uses
 * it to find zone changes.
 */
package unnamed;

import java.time.ZoneId;
import java.util.function.Predicate;

final class ZoneFilter implements Predicate {
  private final ZoneId zone;

  public ZoneFilter(ZoneId input) {
    zone = input;
  }

  public final boolean test(Object object) {
    BatteryState state = (BatteryState) object;
    return !state.timeZone.equals(zone);
  }
}
