package unnamed;

/**
 * Where the app's Clearcut log events go (the insight log, the feedback log and the anomaly
 * events): the app's event logger implements it.
 */
public interface AnomalyReportSink {
  void log(Object event);

  default void report(Object event) {
    log(event);
  }

  default void write(Object event) {
    log(event);
  }
}
