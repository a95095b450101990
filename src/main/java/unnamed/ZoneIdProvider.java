package unnamed;

import java.time.ZoneId;

/**
 * Single-method source of a ZoneId.
 */
public interface ZoneIdProvider {
    ZoneId getZoneId();
}
