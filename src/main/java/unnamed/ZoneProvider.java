/*
 * Supplies a time zone through a single call.
 */
package unnamed;

import java.time.ZoneId;

public interface ZoneProvider {
  ZoneId getZone();

}
