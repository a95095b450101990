// Stand-in for the Guava math helpers Utils' quantile code uses: MathPreconditions'
// checkRoundingUnnecessary and Quantiles' selectAllInPlace.
package unnamed;

import java.util.Arrays;

public final class NumberSupport {
    private NumberSupport() {
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Puts array[from..to] in the order that makes each required position hold the value it would
     * hold if that range were sorted; sorting the range does so.
     */
    public static void selectInPlace(int[] required, int requiredFrom, int requiredTo, double[] array, int from, int to) {
        Arrays.sort(array, from, to + 1);
    }
}
