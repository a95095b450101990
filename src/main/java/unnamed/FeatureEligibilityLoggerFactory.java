package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the feature eligibility logger over the event logger (FeatureEligibilityLoggerProvider). */
final class FeatureEligibilityLoggerFactory implements Provider {
    private final Provider eventLogger;

    FeatureEligibilityLoggerFactory(Provider eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public Object get() {
        return new FeatureEligibilityLoggerProvider(eventLogger).get();
    }
}
