/*
 * Supplies the zone used by periodic models: ZoneId.systemDefault, which both variants return.
 */
package unnamed;

import java.time.ZoneId;

public final class SystemZoneProvider implements ZoneIdProvider {
    private final int variant;

    public SystemZoneProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final ZoneId getZoneId() {
        if (variant != 0) {
            return ZoneId.systemDefault();
        }
        return ZoneId.systemDefault();
    }
}
