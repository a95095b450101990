package unnamed;

public final class FeatureEligibilityLogger {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/featureeligibilityservice/logging/FeatureEligibilityLogger");
    public final AnomalyReportSink eventLogger;

    public FeatureEligibilityLogger(AnomalyReportSink eventLogger) {
        eventLogger.getClass();
        this.eventLogger = eventLogger;
    }

    public static final boolean isEnabled() {
        try {
            return FeatureEligibilityFlags.instance.getConfig().isEnabled();
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
