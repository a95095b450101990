/*
 * Ranks objects by the Comparable key a selector pulls from each; only order 1 is supported.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Orders by a selected key; order 1 is descending (largest first). */
public final class SelectorComparator implements Comparator<Object> {
    private final Function1<Object, Comparable> selector;
    private final int order;

    public SelectorComparator(Function1<Object, Comparable> selector, int order, byte[] unused) {
        this.selector = selector;
        this.order = order;
    }

    @Override
    public int compare(Object a, Object b) {
        if (order == 1) {
            // The arguments are swapped, so for keys a=3 and b=7 the result is positive and 7
            // sorts first. compareValues puts null below any key, so nulls go last.
            return ComparisonsKt.compareValues(selector.invoke(b), selector.invoke(a));
        }
        throw new IllegalArgumentException("No order " + order);
    }
}
