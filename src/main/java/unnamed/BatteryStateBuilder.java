/*
 * Mutable holder of nullable fields that BatteryState.create fills and checks before building.
 */
package unnamed;

import java.time.ZoneId;

public final class BatteryStateBuilder {
    public Boolean charging;
    public Integer level;
    public ZoneId timeZone;
    public ImmutableMap properties;
}
