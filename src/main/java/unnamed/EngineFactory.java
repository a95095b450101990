package unnamed;

import android.content.Context;

/**
 * Builds a new engine on every call.
 */
public final class EngineFactory implements ProviderFactory4 {
    private final fxr contextProvider;
    private final fxr prerequisiteStoreProvider;
    private final fxr scopeProvider;
    private final fxr featureLoggerProvider;
    private final fxr clockProvider;

    public EngineFactory(fxr provider, fxr provider2, fxr provider3, fxr provider4, fxr provider5) {
        this.contextProvider = provider;
        this.prerequisiteStoreProvider = provider2;
        this.scopeProvider = provider3;
        this.featureLoggerProvider = provider4;
        this.clockProvider = provider5;
    }

    @Override
    public final PrerequisiteResolverEngine b() {
        ConfigurationLoader prerequisiteStore = (ConfigurationLoader) this.prerequisiteStoreProvider.b();
        hej applicationScope = (hej) this.scopeProvider.b();
        FeatureEligibilityLogger featureLogger = ((FeatureEligibilityLoggerProvider) this.featureLoggerProvider).b();
        MddUtils mddUtils = (MddUtils) this.clockProvider.b();
        fxr appContextProvider = this.contextProvider;
        Context appContext = ((fxk) appContextProvider).a;
        return new PrerequisiteResolverEngine(appContext, prerequisiteStore, applicationScope, featureLogger, mddUtils);
    }
}
