/*
 * Holds the event logger used for feature-eligibility logging, and answers whether logging is
 * switched on by reading the shared FeatureEligibility config. The check never throws: when the
 * config can't be read it reports logging as off.
 */
package unnamed;

public final class FeatureEligibilityLogger {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/featureeligibilityservice/logging/FeatureEligibilityLogger");
    public final EventLogger eventLogger;

    public FeatureEligibilityLogger(EventLogger eventLogger) {
        // Fails fast with a NullPointerException if no event logger is supplied.
        eventLogger.getClass();
        this.eventLogger = eventLogger;
    }

    public static final boolean isEnabled() {
        // getConfig can throw IllegalStateException, which is mapped to false so callers may test
        // this flag at any time.
        try {
            return FeatureEligibility.INSTANCE.getConfig().isLoggingEnabled();
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
