// Stand-in for Guava's IntMath.divide: integer division with the given rounding.
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class IntMathUtil {
    private IntMathUtil() {}

    public static int divide(int p, int q, RoundingMode mode) {
        return BigDecimal.valueOf(p).divide(BigDecimal.valueOf(q), 0, mode).intValueExact();
    }
}
