package unnamed;

import dagger.internal.Provider;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory of the prerequisite engine: the checkers by prerequisite class, the configuration
 * loader, the scope and the logger. The clock (fifth input) is not read: the engine times its
 * checks with the system clocks.
 */
final class PrerequisiteResolverEngineFactory implements Provider {
    private final Provider checkers;
    private final Provider loader;
    private final Provider scope;
    private final Provider logger;

    PrerequisiteResolverEngineFactory(Provider checkers, Provider loader, Provider scope, Provider logger, Provider clock) {
        this.checkers = checkers;
        this.loader = loader;
        this.scope = scope;
        this.logger = logger;
    }

    @Override
    public Object get() {
        return new PrerequisiteResolverEngine((Map) checkers.get(), (ConfigurationLoader) loader.get(),
                (CoroutineScope) scope.get(), (FeatureEligibilityLogger) logger.get());
    }
}
