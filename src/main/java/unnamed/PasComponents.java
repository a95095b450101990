package unnamed;

/**
 * Holds the retention config, stats tracker, adapter proxy and rule mapper. All four references
 * are fixed at construction.
 */
final class PasComponents {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/poweranomalyservice/PasBugReporter");
    public final RetentionConfig retention;
    public final StatsTracker statusRecorder;
    public final PasAdapterProxy receiverManager;
    public final RuleMapper settings;

    public PasComponents(RetentionConfig retention, StatsTracker statusRecorder,
                         PasAdapterProxy receiverManager, RuleMapper settings) {
        this.retention = retention;
        this.statusRecorder = statusRecorder;
        this.receiverManager = receiverManager;
        this.settings = settings;
    }
}
