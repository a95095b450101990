/*
 * Each get builds a new FeatureEligibilityServiceImpl from the context and engine providers.
 */
package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the feature eligibility service implementation (context, engine). */
final class FeatureEligibilityServiceImplFactory implements Provider {
    private final Provider context;
    private final Provider engine;

    FeatureEligibilityServiceImplFactory(Provider context, Provider engine) {
        this.context = context;
        this.engine = engine;
    }

    @Override
    public Object get() {
        // The context is read through a cast to ContextProvider, so wiring any other Provider type
        // there fails with ClassCastException.
        return new FeatureEligibilityServiceImpl(((ContextProvider) context).getContext(),
                (PrerequisiteResolverEngine) engine.get());
    }
}
