/*
 * Keeps one shared public instance wrapping a new BatteryFirmwareConfig in a ConfigProviderImpl;
 * getSettings returns that holder's config field cast to BatteryFirmwareSettings.
 */
package unnamed;

public final class BatteryFirmwareAccess implements ConfigProvider.Settings {
    public static final BatteryFirmwareAccess instance = new BatteryFirmwareAccess();
    private final ConfigProvider holder;

    public BatteryFirmwareAccess() {
        BatteryFirmwareConfig config = new BatteryFirmwareConfig();
        this.holder = new ConfigProviderImpl(config);
    }

    @Override // unnamed.ConfigProvider
    public final BatteryFirmwareSettings getSettings() {
        return (BatteryFirmwareSettings) ((ConfigProviderImpl) this.holder).config;
    }
}
