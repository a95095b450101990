/*
 * Builds the two BatteryFixCycleCount flags, a boolean override created with false and a long
 * value created with 0L, and returns each through a getter that casts b()'s result on each call; a
 * null result throws on unboxing.
 */
package unnamed;

public final class BatteryFixCycleCountConfig implements BatteryFixCycleCountSettings {
    @Deprecated
    public static final ConfigFlag enableOverride;

    @Deprecated
    public static final ConfigFlag enableValue;

    static {
        FlagBuilder builder = new FlagBuilder().c().a();
        enableOverride = builder.o("BatteryFixCycleCount__enable_override", false);
        enableValue = builder.m("BatteryFixCycleCount__enable_value", 0L);
    }

    @Override // unnamed.BatteryFixCycleCountSettings
    public final long getEnableValue() {
        return (Long) enableValue.b();
    }

    @Override // unnamed.BatteryFixCycleCountSettings
    public final boolean isEnableOverride() {
        return (Boolean) enableOverride.b();
    }
}
