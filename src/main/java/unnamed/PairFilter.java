/*
 * Adapts PairSelector to PairPredicate: test passes both lists to select with the stored mode and
 * a fixed 1.
 */
package unnamed;

import java.util.ArrayList;

final class PairFilter implements PairPredicate {
    final PairSelector owner;
    final int mode;

    public PairFilter(PairSelector selector, int mode) {
        this.owner = selector;
        this.mode = mode;
    }

    @Override
    public final boolean test(ArrayList first, ArrayList second) {
        return this.owner.select(first, second, this.mode, 1);
    }
}
