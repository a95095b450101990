package unnamed;

/** Estimates future battery discharge rates. */
public interface DischargeEstimator {
  /**
   * nowMillis is the caller's notion of the current time. An implementation may ignore it.
   */
  Estimate estimate(long nowMillis);
}
