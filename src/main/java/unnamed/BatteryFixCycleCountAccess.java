/*
 * Keeps one shared public instance wrapping a new BatteryFixCycleCountConfig in a
 * ConfigProviderImpl; getSettings returns the holder's config field cast to
 * BatteryFixCycleCountSettings.
 */
package unnamed;

public final class BatteryFixCycleCountAccess implements ConfigProvider.Settings {
    public static final BatteryFixCycleCountAccess instance = new BatteryFixCycleCountAccess();
    private final ConfigProvider holder;

    public BatteryFixCycleCountAccess() {
        BatteryFixCycleCountConfig config = new BatteryFixCycleCountConfig();
        this.holder = new ConfigProviderImpl(config);
    }

    @Override // unnamed.ConfigProvider
    public final BatteryFixCycleCountSettings getSettings() {
        return (BatteryFixCycleCountSettings) ((ConfigProviderImpl) this.holder).config;
    }
}
