/*
 * Wraps a double so values order numerically through Comparable, with the ordering taken from
 * Double.compare.
 */
package unnamed;

public final class ComparableDoubleB implements Comparable {
    public final double value;

    public ComparableDoubleB(double toCompare) {
        this.value = toCompare;
    }

    /** compareWith under the name the detectors call. */
    public final int compareValue(ComparableDoubleB comparable) {
        return compareWith(comparable);
    }

    /**
     * Double.compare puts NaN above every other value and -0.0 below 0.0; for example, 3.0 against
     * 3.0 gives 0. A null argument throws at getClass, and compareTo throws ClassCastException for
     * other types.
     */
    public final int compareWith(ComparableDoubleB comparable) {
        comparable.getClass();
        return Double.compare(this.value, comparable.value);
    }

    @Override
    public final int compareTo(Object other) {
        return compareWith((ComparableDoubleB) other);
    }
}
