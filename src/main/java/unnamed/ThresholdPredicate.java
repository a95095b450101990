package unnamed;

import j$.util.function.IntPredicate$_CC;

import java.util.function.IntPredicate;

/**
 * Passes a row index when that row's column value is at or below the threshold. This is the same
 * test SplitNode.predict uses to send a record to trueChild.
 */
public final class ThresholdPredicate implements IntPredicate {

    public final DoubleColumn values;
    public final double threshold;

    public ThresholdPredicate(DoubleColumn values, double threshold) {
        this.values = values;
        this.threshold = threshold;
    }

    public final IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$and(this, intPredicate);
    }

    public final IntPredicate negate() {
        return IntPredicate$_CC.$default$negate(this);
    }

    public final IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate$_CC.$default$or(this, intPredicate);
    }

    @Override
    public final boolean test(int index) {
        return ((Double) values.get(index)).doubleValue() <= threshold;
    }
}
