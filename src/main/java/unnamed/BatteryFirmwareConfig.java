/*
 * Builds four BatteryFirmware flags on one shared FlagBuilder (two booleans, a long and a string)
 * and returns each through a BatteryFirmwareSettings getter that casts b()'s result on every call.
 */
package unnamed;

public final class BatteryFirmwareConfig implements BatteryFirmwareSettings {
    @Deprecated
    public static final ConfigFlag enableOverride;

    @Deprecated
    public static final ConfigFlag enableValue;

    @Deprecated
    public static final ConfigFlag triggerOverride;

    @Deprecated
    public static final ConfigFlag triggerValue;

    static {
        FlagBuilder builder = new FlagBuilder().c().a();
        enableOverride = builder.o("BatteryFirmware__enable_override", false);
        enableValue = builder.m("BatteryFirmware__enable_value", 0L);
        triggerOverride = builder.o("BatteryFirmware__trigger_override", false);
        triggerValue = builder.n("BatteryFirmware__trigger_value", "batt_fw_adi_79_");
    }

    @Override // unnamed.BatteryFirmwareSettings
    public final long getEnableValue() {
        return (Long) enableValue.b();
    }

    /**
     * Unlike the other three getters, this cast has no unboxing step, so a null from b() is
     * returned as null instead of throwing NullPointerException.
     */
    @Override // unnamed.BatteryFirmwareSettings
    public final String getTriggerValue() {
        return (String) triggerValue.b();
    }

    @Override // unnamed.BatteryFirmwareSettings
    public final boolean isEnableOverride() {
        return (Boolean) enableOverride.b();
    }

    @Override // unnamed.BatteryFirmwareSettings
    public final boolean isTriggerOverride() {
        return (Boolean) triggerOverride.b();
    }
}
