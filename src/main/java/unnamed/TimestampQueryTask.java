package unnamed;

/** A ClearAndQueryDataTask under the name the anomaly data provider uses. */
public final class TimestampQueryTask extends ClearAndQueryDataTask {
  public TimestampQueryTask(long cutoffTimestamp, int queryType) {
    super(cutoffTimestamp, queryType);
  }
}
