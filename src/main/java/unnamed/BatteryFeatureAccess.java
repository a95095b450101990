/*
 * Keeps one shared public instance that wraps a new CapacityLevelAdjustedFlags in a
 * ConfigProviderImpl; getSettings reads that holder's config field and casts it to
 * CapacityLevelAdjustedConfig.
 */
package unnamed;

public final class BatteryFeatureAccess implements ConfigProvider.Settings {
    public static final BatteryFeatureAccess instance = new BatteryFeatureAccess();

    private final ConfigProvider holder;

    public BatteryFeatureAccess() {
        CapacityLevelAdjustedFlags config = new CapacityLevelAdjustedFlags();
        this.holder = new ConfigProviderImpl(config);
    }

    @Override // unnamed.ConfigProvider
    public final CapacityLevelAdjustedConfig getSettings() {
        return (CapacityLevelAdjustedConfig) ((ConfigProviderImpl) this.holder).config;
    }
}
