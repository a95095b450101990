/*
 * Builds the BatteryEventConfiguration flags on one shared FlagBuilder and exposes
 * battery_event_enabled, created with false, through isBatteryEventEnabled, which casts b()'s
 * result to Boolean on every call and so throws if it is null.
 */
package unnamed;

public final class BatteryEventConfiguration implements BatteryEventSettings {
    @Deprecated
    public static final ConfigFlag batteryEventEnabled;

    static {
        FlagBuilder builder = new FlagBuilder().c().a();
        batteryEventEnabled = builder.o("BatteryEventConfiguration__battery_event_enabled", false);
        builder.o("BatteryEventConfiguration__log_airplane_mode_event_enabled", false);
        builder.o("BatteryEventConfiguration__log_dnd_event_enabled", false);
        builder.o("BatteryEventConfiguration__log_screen_on_event_enabled", false);
    }

    @Override // unnamed.BatteryEventSettings
    public final boolean isBatteryEventEnabled() {
        return (Boolean) batteryEventEnabled.b();
    }
}
