/*
 * Keeps one shared instance that wraps BatteryHealthIndexSettings in a ConfigProviderImpl. It
 * returns that provider's config field cast to BatteryHealthIndexConfig.
 */
package unnamed;

public final class BatteryHealthIndexHolder implements ConfigProvider.Config {
    private final ConfigProvider delegate = new ConfigProviderImpl(new BatteryHealthIndexSettings());
    public static final BatteryHealthIndexHolder INSTANCE = new BatteryHealthIndexHolder();

    @Override // unnamed.ConfigProvider
    public final BatteryHealthIndexConfig getConfig() {
        return (BatteryHealthIndexConfig) ((ConfigProviderImpl) delegate).config;
    }
}
