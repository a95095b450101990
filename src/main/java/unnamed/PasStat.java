/*
 * Pairs each persisted service statistic with the MetricKey of the same name, exposed as statKey.
 */
package unnamed;

public enum PasStat {
    PERSISTED_DATA_SIZE(MetricKey.PERSISTED_DATA_SIZE),
    COLD_START_COUNT(MetricKey.COLD_START_COUNT),
    NEW_ANOMALY_COUNT(MetricKey.NEW_ANOMALY_COUNT),
    ACTIVE_ANOMALY_COUNT(MetricKey.ACTIVE_ANOMALY_COUNT);

    public final MetricKey statKey;

    private PasStat(MetricKey metricKey) {
        statKey = metricKey;
    }
}
