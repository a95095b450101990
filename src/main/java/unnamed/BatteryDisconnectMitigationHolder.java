/*
 * Holds one process-wide instance, created during class initialization, whose getConfig reads the
 * config held by a provider built over battery-disconnect settings.
 */
package unnamed;

/**
 * Process-wide single instance over the battery-disconnect mitigation settings.
 */
public final class BatteryDisconnectMitigationHolder implements ConfigProvider.Config {
    private final ConfigProvider delegate = new ConfigProviderImpl(new BatteryDisconnectSettings());
    public static final BatteryDisconnectMitigationHolder INSTANCE = new BatteryDisconnectMitigationHolder();

    @Override // unnamed.ConfigProvider
    public final BatteryDisconnectConfig getConfig() {
        return (BatteryDisconnectConfig) ((ConfigProviderImpl) delegate).config;
    }
}
