/*
 * Provider that builds a new MddDownloader on every get, from a brightness manager and settings
 * obtained from its other providers plus a freshly built data source.
 */
package unnamed;

import dagger.internal.Provider;

public final class FeatureEligibilityHandlerFactory implements Provider {
    private final Provider initializerProvider;
    private final Provider settingsProvider;
    private final Provider configProvider;

    public FeatureEligibilityHandlerFactory(Provider initializerProvider, Provider settingsProvider, Provider configProvider) {
        this.initializerProvider = initializerProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final MddDownloader get() {
        ((ContextProvider) this.initializerProvider).initialize();
        // Reached only after the initializer provider's initialize call, which runs on every get
        // before the other two providers are read.
        BrightnessManager brightnessManager = (BrightnessManager) this.settingsProvider.get();
        // Each call builds its own DataSource configured with DataSourceConfig(1); downloaders
        // never share one.
        DataSourceBuilder dataSourceBuilder = new DataSourceBuilder((byte[]) null);
        dataSourceBuilder.setConfig(new DataSourceConfig(1));
        DataSource build = dataSourceBuilder.build();
        PowerBrainSettings powerBrainSettings = (PowerBrainSettings) this.configProvider.get();
        return new MddDownloader(brightnessManager, build, powerBrainSettings);
    }
}
