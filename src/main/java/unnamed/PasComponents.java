/*
 * Bundles the retention config, stats tracker, adapter proxy and rule mapper into one object; each
 * field is assigned once in the constructor and never changed here.
 */
package unnamed;

final class PasComponents {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/poweranomalyservice/PasBugReporter");
    public final RetentionConfig retentionConfig;
    public final StatsTracker statsTracker;
    public final PasAdapterProxy reactionService;
    public final RuleMapper ruleLookup;

    public PasComponents(RetentionConfig retention, StatsTracker statusRecorder,
                         PasAdapterProxy receiverManager, RuleMapper settings) {
        this.retentionConfig = retention;
        this.statsTracker = statusRecorder;
        this.reactionService = receiverManager;
        this.ruleLookup = settings;
    }
}
