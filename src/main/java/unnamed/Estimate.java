package unnamed;

/**
 * An estimate of the battery discharge rate.
 */
public final class Estimate {
  public final double rate;
  public final long expiryMillis;
  public final double confidence;

  /**
   * Creates an estimate with the given {@code rate}, {@code expiryMillis} and {@code confidence}.
   *
   * @param rate discharge rate.
   * @param expiryMillis expiry time of the estimate in milliseconds.
   * @param confidence confidence in the rate, in [0,1].
   */
  public Estimate(final double rate, final long expiryMillis, final double confidence) {
    // Only confidence is checked. A NaN confidence also fails, because every comparison with NaN
    // is false. Rate and expiry are stored as given.
    Checks.checkArgument(confidence >= 0 && confidence <= 1,
        "Confidence %s is not in [0,1]", confidence);
    this.rate = rate;
    this.expiryMillis = expiryMillis;
    this.confidence = confidence;
  }
}
