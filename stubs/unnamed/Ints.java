// Stand-in for Guava's Ints (saturatedCast, toArray).
package unnamed;

import java.util.Collection;

public final class Ints {
    private Ints() {
    }

    public static int saturatedCast(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    public static int[] toArray(Collection<? extends Number> collection) {
        int[] array = new int[collection.size()];
        int i = 0;
        for (Number value : collection) {
            array[i++] = value.intValue();
        }
        return array;
    }
}
