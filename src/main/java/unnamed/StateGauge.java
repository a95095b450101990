package unnamed;

/** State gauges, each tied to its stat type. */
public enum StateGauge {
    /**
     * Each gauge is fixed at construction to exactly one stat type.
     */
    PERSISTED_DATA_SIZE(StatType.PERSISTED_DATA_SIZE),
    COLD_START_COUNT(StatType.COLD_START_COUNT),
    NEW_ANOMALY_COUNT(StatType.NEW_ANOMALY_COUNT),
    ACTIVE_ANOMALY_COUNT(StatType.ACTIVE_ANOMALY_COUNT);

    public final StatType statType;

    StateGauge(StatType statType) {
        this.statType = statType;
    }
}
