/*
 * Single method mapping a time in milliseconds to a RateEstimate.
 */
package unnamed;

public interface RateEstimator {
    RateEstimate estimate(long j);
}
