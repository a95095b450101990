/*
 * Keeps one shared instance wrapping DcChargingSettings in a ConfigProviderImpl. It returns that
 * provider's config field cast to DcChargingConfig.
 */
package unnamed;

public final class DcChargingHolder implements ConfigProvider.Config {
    private final ConfigProvider delegate = new ConfigProviderImpl(new DcChargingSettings());
    public static final DcChargingHolder INSTANCE = new DcChargingHolder();

    @Override // unnamed.ConfigProvider
    public final DcChargingConfig getConfig() {
        return (DcChargingConfig) ((ConfigProviderImpl) delegate).config;
    }
}
