/*
 * Keeps one shared instance wrapping ExperimentsSettings in a ConfigProviderImpl. It returns that
 * provider's config field cast to ExperimentsConfig.
 */
package unnamed;

public final class ExperimentsHolder implements ConfigProvider.Config {
    private final ConfigProvider delegate = new ConfigProviderImpl(new ExperimentsSettings());
    public static final ExperimentsHolder INSTANCE = new ExperimentsHolder();

    @Override // unnamed.ConfigProvider
    public final ExperimentsConfig getConfig() {
        return (ExperimentsConfig) ((ConfigProviderImpl) delegate).config;
    }
}
