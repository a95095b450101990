package unnamed;

import j$.util.function.LongPredicate$_CC;

import java.util.function.LongPredicate;

/**
 * Rejects only the value -1 and accepts every other long. The combinators fall back to the
 * desugared defaults.
 */
public final class NonSentinelLongPredicate implements LongPredicate {
    @Override
    public final LongPredicate and(LongPredicate predicate) {
        return LongPredicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final LongPredicate negate() {
        return LongPredicate$_CC.$default$negate(this);
    }

    @Override
    public final LongPredicate or(LongPredicate predicate) {
        return LongPredicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(long value) {
        return value != -1L;
    }
}
