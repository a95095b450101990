/*
 * Mutable counters for one anomaly monitoring run, public and set directly, which toString dumps
 * as one snake_case "name: value" line per field in declaration order.
 */
package unnamed;

public final class AnomalyMonitorStats {
  /**
   * lineSeparator gives "\n" on Android and Linux and "\r\n" on Windows, so the dump follows the
   * platform's line ending.
   */
  private static final String NEW_LINE = System.lineSeparator();

  public int monitoringDurationMillis;

  public int intervalDurationMillis;

  public int persistSize;

  public boolean coldStart;

  public int dataProviderErrorCount;

  public int ruleEvaluationErrorCount;

  public int reactionErrorCount;

  public int infrastructureErrorCount;

  public int newAnomalyCount;

  public int activeAnomalyCount;

  @Override
  public String toString() {
    // Every line ends with NEW_LINE, including the last, so coldStart true prints "cold_start:
    // true" and then a separator.
    return "monitoring_duration_millis: " + monitoringDurationMillis + NEW_LINE
        + "interval_duration_millis: " + intervalDurationMillis + NEW_LINE
        + "persist_size: " + persistSize + NEW_LINE
        + "cold_start: " + coldStart + NEW_LINE
        + "data_provider_error_count: " + dataProviderErrorCount + NEW_LINE
        + "rule_evaluation_error_count: " + ruleEvaluationErrorCount + NEW_LINE
        + "reaction_error_count: " + reactionErrorCount + NEW_LINE
        + "infrastructure_error_count: " + infrastructureErrorCount + NEW_LINE
        + "new_anomaly_count: " + newAnomalyCount + NEW_LINE
        + "active_anomaly_count: " + activeAnomalyCount + NEW_LINE;
  }
}
