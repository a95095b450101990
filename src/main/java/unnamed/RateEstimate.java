/*
 * Immutable rate estimate with the time it stays valid until and a confidence that the constructor
 * requires to lie in [0,1].
 */
package unnamed;

public final class RateEstimate {
    public final double rate;
    public final long endMillis;
    public final double confidence;

    public RateEstimate(double d, long j, double d2) {
        Checks.checkArgument(d2 >= 0.0d && d2 <= 1.0d, "Confidence %s is not in [0,1]", d2);
        this.rate = d;
        this.endMillis = j;
        this.confidence = d2;
    }
}
