/*
 * Wraps a double so that scores sort by Double.compare, which ranks NaN above every other value.
 */
package unnamed;

public final class ComparableDoubleScore
    implements Comparable
{
  public final double value;

  public ComparableDoubleScore(double value) {
    this.value = value;
  }

  public final int compareValue(ComparableDoubleScore other) {
    other.getClass();
    return Double.compare(this.value, other.value);
  }

  @Override
  public final int compareTo(Object obj) {
    // An argument of any other type throws ClassCastException.
    return compareValue((ComparableDoubleScore) obj);
  }
}
