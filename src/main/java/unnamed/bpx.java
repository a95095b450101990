package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the feature eligibility logger over the event logger (FeatureEligibilityLoggerProvider). */
final class bpx implements Provider {
    private final Provider eventLogger;

    bpx(Provider eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public Object get() {
        return new FeatureEligibilityLoggerProvider(eventLogger).get();
    }
}
