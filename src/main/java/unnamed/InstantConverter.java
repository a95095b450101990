package unnamed;

/** Name of a StandbyBucketActionEntity action source, as StandbyBucketActionInsertAdapter stores it. */
final class InstantConverter {
    private InstantConverter() {
    }

    static String getActionSourceName(int actionSource) {
        return actionSource - 1 != 1 ? "PlugEventListener" : "AnomalyDetector";
    }
}
