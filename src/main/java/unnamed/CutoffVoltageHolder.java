/*
 * Keeps one shared instance that wraps CutoffVoltageSettings in a ConfigProviderImpl. It returns
 * that provider's config field cast to CutoffVoltageConfig.
 */
package unnamed;

public final class CutoffVoltageHolder implements ConfigProvider.Config {
    private final ConfigProvider delegate = new ConfigProviderImpl(new CutoffVoltageSettings());
    public static final CutoffVoltageHolder INSTANCE = new CutoffVoltageHolder();

    @Override // unnamed.ConfigProvider
    public final CutoffVoltageConfig getConfig() {
        return (CutoffVoltageConfig) ((ConfigProviderImpl) delegate).config;
    }
}
