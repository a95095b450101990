/*
 * Dagger provider that assembles a PrerequisiteResolverEngine from five injected providers: the
 * app Context, the ConfigurationLoader store, a CoroutineScope, the FeatureEligibilityLogger and
 * an MddUtils instance. Each get call builds a new engine from fresh provider lookups.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class EngineFactory implements Provider {
    private final Provider contextProvider;
    private final Provider prerequisiteStoreProvider;
    private final Provider scopeProvider;
    private final Provider featureLoggerProvider;
    private final Provider clockProvider;

    /**
     * Argument order matters: context, prerequisite store, scope, feature logger, then the
     * provider held as clockProvider.
     */
    public EngineFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.contextProvider = provider;
        this.prerequisiteStoreProvider = provider2;
        this.scopeProvider = provider3;
        this.featureLoggerProvider = provider4;
        this.clockProvider = provider5;
    }

    @Override
    public final PrerequisiteResolverEngine get() {
        ConfigurationLoader prerequisiteStore = (ConfigurationLoader) this.prerequisiteStoreProvider.get();
        CoroutineScope applicationScope = (CoroutineScope) this.scopeProvider.get();
        // The logger and context providers are cast to their concrete provider classes, so other
        // Provider implementations fail here with ClassCastException.
        FeatureEligibilityLogger featureLogger = ((FeatureEligibilityLoggerProvider) this.featureLoggerProvider).get();
        MddUtils mddUtils = (MddUtils) this.clockProvider.get();
        Provider appContextProvider = this.contextProvider;
        Context appContext = ((ContextProvider) appContextProvider).getContext();
        return new PrerequisiteResolverEngine(appContext, prerequisiteStore, applicationScope, featureLogger, mddUtils);
    }
}
