/*
 * Keeps one shared instance that wraps BatteryDisconnectSettings in a ConfigProviderImpl. It
 * returns that provider's config field cast to BatteryDisconnectConfig.
 */
package unnamed;

public final class BatteryDisconnectHolder implements ConfigProvider.Config {
    private final ConfigProvider delegate = new ConfigProviderImpl(new BatteryDisconnectSettings());
    public static final BatteryDisconnectHolder INSTANCE = new BatteryDisconnectHolder();

    @Override // unnamed.ConfigProvider
    public final BatteryDisconnectConfig getConfig() {
        return (BatteryDisconnectConfig) ((ConfigProviderImpl) delegate).config;
    }
}
