/*
 * LongPredicate that accepts every value except -1: test(0) and test(5) return true, test(-1)
 * returns false. and, or and negate keep the interface defaults.
 */
package unnamed;


import java.util.function.LongPredicate;

public final class NonSentinelLongPredicate implements LongPredicate {
    @Override
    public final LongPredicate and(LongPredicate predicate) {
        return LongPredicate.super.and(predicate);
    }

    @Override
    public final LongPredicate negate() {
        return LongPredicate.super.negate();
    }

    @Override
    public final LongPredicate or(LongPredicate predicate) {
        return LongPredicate.super.or(predicate);
    }

    @Override
    public final boolean test(long value) {
        return value != -1L;
    }
}
