/*
 * Offers a static check of the battery event flag: a shared instance created at class
 * initialization wraps a new BatteryEventConfiguration in a ConfigProviderImpl, and
 * isBatteryEventEnabled reaches the flag through getSettings.
 */
package unnamed;

public final class BatteryEventGate implements ConfigProvider.Settings {
    private static final BatteryEventGate instance = new BatteryEventGate();
    private final ConfigProvider holder;

    public BatteryEventGate() {
        BatteryEventConfiguration config = new BatteryEventConfiguration();
        this.holder = new ConfigProviderImpl(config);
    }

    public static boolean isBatteryEventEnabled() {
        return instance.getSettings().isBatteryEventEnabled();
    }

    @Override // unnamed.ConfigProvider
    public final BatteryEventSettings getSettings() {
        return (BatteryEventSettings) ((ConfigProviderImpl) this.holder).config;
    }
}
