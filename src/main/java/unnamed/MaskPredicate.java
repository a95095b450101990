/*
 * Int predicate over one of two sources, chosen by mode: a list of Boolean flags or an array of
 * counts. The methods and, negate and or fall through to the IntPredicate defaults in either mode.
 */
package unnamed;


import java.util.List;
import java.util.function.IntPredicate;

public final class MaskPredicate implements IntPredicate {
    private final int mode;
    public final Object source;

    public MaskPredicate(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    public final IntPredicate and(IntPredicate and) {
        int mode = this.mode;
        if (mode != 0) {
            return IntPredicate.super.and(and);
        }

            return IntPredicate.super.and(and);
    }

    public final IntPredicate negate() {
        int mode = this.mode;
        if (mode != 0) {
            return IntPredicate.super.negate();
        }

            return IntPredicate.super.negate();
    }

    public final IntPredicate or(IntPredicate or) {
        int mode = this.mode;
        if (mode != 0) {
            return IntPredicate.super.or(or);
        }

            return IntPredicate.super.or(or);
    }

    @Override
    public final boolean test(int i) {
        int mode = this.mode;
        Object obj = source;

        // mode != 0: source is a list of "unsplittable" flags; otherwise an array of counts
        if (mode != 0) {
            // When mode is nonzero, the result is true when the flag at i is false, which is how
            // findBestSplit keeps unmarked features. A null flag throws on unboxing.
            return !((Boolean) ((List) obj).get(i));
        }

            // When mode is 0, the result is true when the count at i is positive.
            return ((int[]) obj)[i] > 0;
    }
}
