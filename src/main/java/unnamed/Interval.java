/*
 * Holds a closed time span as two longs, with value equality and a hash over both ends.
 */
package unnamed;

import java.io.Serializable;

/** A time interval {@code [start, end]}. */
public final class Interval implements Serializable {
  public long start;
  public long end;

  public Interval() {}

  /** Returns the interval {@code [start, end]}; the end must not precede the start. */
  public static Interval of(long start, long end) {
    // Only this factory rejects an end before the start; the public constructor stores any pair
    // unchecked, so length can come out negative.
    Checks.checkArgument(start <= end, "Interval [%s, %s] has negative length", start, end);
    return new Interval(start, end);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (other instanceof Interval) {
      Interval interval = (Interval) other;
      return start == interval.start && end == interval.end;
    }

    return false;
  }

  @Override
  public final String toString() {
    final long start = this.start;
    final long end = this.end;
    return new StringBuilder(62)
          .append("Interval{start=")
          .append(start)
          .append(", end=")
          .append(end)
          .append("}")
          .toString();
  }

  public Interval(long start, long end) {
    this.start = start;
    this.end = end;
  }

  public final long length() {
    // For [5, 12] this is 7; it is zero when both ends are equal.
    return end - start;
  }

  @Override
  public final int hashCode() {
    final long start = this.start;
    final long end = this.end;
    // Each long is folded to an int by XOR of its two halves, then the two are combined with the
    // multiplier 1000003, so equal intervals hash equally.
    return (((1000003 ^ ((int) (start ^ (start >>> 32)))) * 1000003)
          ^ ((int) (end ^ (end >>> 32))));
  }
}
