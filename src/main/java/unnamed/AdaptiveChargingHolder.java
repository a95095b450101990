/*
 * Wraps one AdaptiveChargingFlags in a ConfigProviderImpl and returns its config, cast to
 * AdaptiveChargingFlagsSource, to callers such as AdaptiveChargingModelFlags.
 */
package unnamed;

/**
 * Process-wide single instance over the adaptive charging flags (AdaptiveCharging__).
 */
public final class AdaptiveChargingHolder implements ConfigProvider.Config {
    private final ConfigProvider delegate = new ConfigProviderImpl(new AdaptiveChargingFlags());
    public static final AdaptiveChargingHolder INSTANCE = new AdaptiveChargingHolder();

    @Override // unnamed.ConfigProvider
    public final AdaptiveChargingFlagsSource getConfig() {
        // Each call reads config from the one delegate again; nothing is cached here.
        return (AdaptiveChargingFlagsSource) ((ConfigProviderImpl) delegate).config;
    }
}
