package unnamed;

public final class FeatureEligibilityHandlerFactory implements fha {
    private final fhe initializerProvider;
    private final fhe settingsProvider;
    private final fhe configProvider;

    public FeatureEligibilityHandlerFactory(fhe initializerProvider, fhe settingsProvider, fhe configProvider) {
        this.initializerProvider = initializerProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final MddDownloader b() {
        ((ContextProvider) this.initializerProvider).initialize();
        BrightnessManager brightnessManager = (BrightnessManager) this.settingsProvider.b();
        DataSourceBuilder dataSourceBuilder = new DataSourceBuilder((byte[]) null);
        dataSourceBuilder.setConfig(new DataSourceConfig(1));
        DataSource build = dataSourceBuilder.build();
        PowerBrainSettings powerBrainSettings = (PowerBrainSettings) this.configProvider.b();
        return new MddDownloader(brightnessManager, build, powerBrainSettings);
    }
}
