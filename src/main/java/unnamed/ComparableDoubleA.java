/*
 * Wraps a double so values order numerically through Comparable, with the ordering taken from
 * Double.compare.
 */
package unnamed;

public final class ComparableDoubleA implements Comparable {
    public final double value;

    public ComparableDoubleA(double toCompare) {
        this.value = toCompare;
    }

    /** compareWith under the name the detectors call. */
    public final int compareValue(ComparableDoubleA comparable) {
        return compareWith(comparable);
    }

    /**
     * Double.compare puts NaN above every other value and -0.0 below 0.0; for example, 1.0 against
     * 2.0 gives a negative result. A null argument throws at getClass, and compareTo throws
     * ClassCastException for other types.
     */
    public final int compareWith(ComparableDoubleA comparable) {
        comparable.getClass();
        return Double.compare(this.value, comparable.value);
    }

    @Override
    public final int compareTo(Object other) {
        return compareWith((ComparableDoubleA) other);
    }
}
