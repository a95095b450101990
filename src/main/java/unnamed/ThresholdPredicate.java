/*
 * Tests whether a sample's value in one feature column lies at or below a threshold, the same test
 * as SplitNode.predict, so samples tested true belong on the true side.
 */
package unnamed;


import java.util.function.IntPredicate;

public final class ThresholdPredicate implements IntPredicate {

    public final ImmutableList values;
    public final double threshold;

    public ThresholdPredicate(ImmutableList values, double threshold) {
        this.values = values;
        this.threshold = threshold;
    }

    /**
     * and, negate and or simply use the IntPredicate defaults.
     */
    public final IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate.super.and(intPredicate);
    }

    public final IntPredicate negate() {
        return IntPredicate.super.negate();
    }

    public final IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate.super.or(intPredicate);
    }

    @Override
    public final boolean test(int index) {
        return ((Double) values.get(index)).doubleValue() <= threshold;
    }
}
