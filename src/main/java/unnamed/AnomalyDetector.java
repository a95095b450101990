package unnamed;

import java.util.List;

/**
 * Abstract class contains an interface to detect anomalies and return their results.
 */
public abstract class AnomalyDetector {

  /**
   * Raw List; the subclass fills it with AnomalyReport items.
   */
  public abstract List detectAnomalies();
}
