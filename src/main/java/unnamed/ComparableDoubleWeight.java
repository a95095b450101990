/*
 * Orders weights by Double.compare, so -0.0 sorts below 0.0 and NaN sorts last.
 */
package unnamed;

public final class ComparableDoubleWeight
    implements Comparable
{
  public final double value;

  public ComparableDoubleWeight(double value) {
    this.value = value;
  }

  public final int compareValue(ComparableDoubleWeight anotherDouble) {
    // A null argument throws NullPointerException here, before any comparison is made.
    anotherDouble.getClass();
    return Double.compare(this.value, anotherDouble.value);
  }

  @Override
  public final int compareTo(Object other) {
    return compareValue((ComparableDoubleWeight) other);
  }
}
