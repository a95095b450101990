package unnamed;

/** Phase-level durations (e.g. monitoring, data collection), each tied to its stat type. */
public enum PhaseDuration {
    MONITORING_JOB_DURATION(StatType.MONITORING_JOB_DURATION),
    /**
     * The proxy collection and proxy reaction steps have their own stat types, separate from the
     * phase durations.
     */
    DATA_COLLECTION_PHASE(StatType.DATA_COLLECTION_DURATION),
    PROXY_DATA_COLLECTION(StatType.DATA_COLLECTION_PROXY_DURATION),
    RULE_EVALUATION_PHASE(StatType.RULE_EVALUATION_DURATION),
    ANOMALY_MANAGEMENT_PHASE(StatType.ANOMALY_MANAGEMENT_DURATION),
    PROXY_REACTION_TRIGGERING(StatType.REACTION_PROXY_DURATION);

    public final StatType statType;

    PhaseDuration(StatType statType) {
        this.statType = statType;
    }
}
