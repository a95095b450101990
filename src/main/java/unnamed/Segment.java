/*
 * Value pairing a period number with an interval; equality and hashing cover both fields.
 */
package unnamed;

public final class Segment {
  public int period;
  public Interval interval;

  public Segment() {}

  public static Segment of(int period, Interval interval) {
    return new Segment(period, interval);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Segment) {
      Segment that = (Segment) o;
      if (period == that.period && interval.equals(that.interval)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final String toString() {
    return "Segment{period=" + period + ", interval=" + interval + "}";
  }

  public Segment(int period, Interval interval) {
    this.period = period;
    this.interval = interval;
  }

  @Override
  public final int hashCode() {
    // Mixes the period with 1000003, then XORs in the interval hash. A null interval throws here
    // and in equals.
    return (period ^ 1000003) * 1000003 ^ interval.hashCode();
  }
}
