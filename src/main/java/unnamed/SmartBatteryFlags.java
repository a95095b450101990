package unnamed;

/**
 * The smart-battery flags PlugEventListener reads (its callers name their holder DeviceState, a
 * message's name here). The source holds neither flag: their names and defaults are chosen.
 */
public final class SmartBatteryFlags {
    private static final ConfigFlag enabled;
    private static final ConfigFlag v1p5Enabled;

    static {
        FlagBuilder builder = new FlagBuilder().c().a();
        enabled = builder.o("SmartBattery__enabled", false);
        v1p5Enabled = builder.o("SmartBattery__v1p5_enabled", false);
    }

    private SmartBatteryFlags() {
    }

    public static boolean isEnabled() {
        return (Boolean) enabled.b();
    }

    public static boolean isV1p5Enabled() {
        return (Boolean) v1p5Enabled.b();
    }
}
