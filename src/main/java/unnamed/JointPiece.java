/*
 * Holds one span of time with a near discharge rate, a far discharge rate and a confidence in the
 * near rate. The with methods build a new piece through of that keeps all three numbers and
 * changes only the interval, so splitting a piece at a boundary leaves the original as it was.
 * Equality and hashing compare the three doubles by their bit patterns and then the interval.
 */
package unnamed;

/** An interval with near and far discharge rates and the confidence in the near rate. */
public final class JointPiece {
  public double nearDischargeRate;
  public double farDischargeRate;
  public double nearConfidence;
  public Interval interval;

  public JointPiece() {}

  public static JointPiece of(
      double nearDischargeRate, double farDischargeRate, double nearConfidence, Interval interval) {
    return new JointPiece(nearDischargeRate, farDischargeRate, nearConfidence, interval);
  }

  final JointPiece withInterval(Interval interval) {
    return of(nearDischargeRate, farDischargeRate, nearConfidence, interval);
  }

  /**
   * Keeps the current end, so interval must already be set.
   */
  final JointPiece withStart(long start) {
    return withInterval(Interval.of(start, interval.end));
  }

  final JointPiece withEnd(long end) {
    return withInterval(Interval.of(interval.start, end));
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JointPiece) {
      JointPiece that = (JointPiece) o;
      // Comparing bit patterns makes NaN equal to NaN and makes 0.0 differ from -0.0, unlike ==.
      if (Double.doubleToLongBits(nearDischargeRate) == Double.doubleToLongBits(that.nearDischargeRate)
          && Double.doubleToLongBits(farDischargeRate) == Double.doubleToLongBits(that.farDischargeRate)
          && Double.doubleToLongBits(nearConfidence) == Double.doubleToLongBits(that.nearConfidence)
          && interval.equals(that.interval)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long nearBits = Double.doubleToLongBits(nearDischargeRate);
    long farBits = Double.doubleToLongBits(farDischargeRate);
    long confidenceBits = Double.doubleToLongBits(nearConfidence);
    // Each double's 64 bits are folded into an int by XORing the high and low halves, then mixed
    // in field order with the multiplier 1000003.
    int h = ((((int) (nearBits >>> 32 ^ nearBits) ^ 1000003) * 1000003
        ^ (int) (farBits >>> 32 ^ farBits)) * 1000003
        ^ (int) (confidenceBits >>> 32 ^ confidenceBits)) * 1000003;
    // A null interval throws NullPointerException here, as it does in equals.
    return interval.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    return "JointPiece{nearDischargeRate=" + nearDischargeRate
        + ", farDischargeRate=" + farDischargeRate
        + ", nearConfidence=" + nearConfidence
        + ", interval=" + interval + "}";
  }

  public JointPiece(
      double nearDischargeRate, double farDischargeRate, double nearConfidence, Interval interval) {
    this.nearDischargeRate = nearDischargeRate;
    this.farDischargeRate = farDischargeRate;
    this.nearConfidence = nearConfidence;
    this.interval = interval;
  }
}
