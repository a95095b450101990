/*
 * Keeps one shared instance wrapping AgeAdjustedFloatVoltageSettings in a ConfigProviderImpl. It
 * returns that provider's config field cast to FloatVoltageConfig.
 */
package unnamed;

public final class FloatVoltageHolder implements ConfigProvider.Config {
    private final ConfigProvider delegate = new ConfigProviderImpl(new AgeAdjustedFloatVoltageSettings());
    public static final FloatVoltageHolder INSTANCE = new FloatVoltageHolder();

    @Override // unnamed.ConfigProvider
    public final FloatVoltageConfig getConfig() {
        return (FloatVoltageConfig) ((ConfigProviderImpl) delegate).config;
    }
}
