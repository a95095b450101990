package unnamed;

import j$.time.ZoneId;

public interface ZoneIdProvider {
    ZoneId getZoneId();
}
