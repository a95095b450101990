// Stand-in for the R8 bag of static helpers that the code calls through the name MathUtil; it holds
// the members callers use.
package unnamed;

public final class MathUtil {
    private MathUtil() {
    }

    /** A class-loading hook that R8 left in gRPC's server build; the stand-in has nothing to load. */
    public static void ensureLoaded() {
    }

    /** Dagger's SetFactory builder step: adds one element provider to the list of the set's providers. */
    public static void addProvider(javax.inject.Provider<?> provider, java.util.List list) {
        list.add(java.util.Objects.requireNonNull(provider, "provider"));
    }

    /** The sum of the counts, as a long. */
    public static long sum(int[] values) {
        long total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    /** Whether the value is within 1e-9 of zero. */
    public static boolean isApproximatelyZero(double value) {
        return Math.abs(value) < 1e-9;
    }
}
