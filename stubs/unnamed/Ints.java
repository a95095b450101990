// Stand-in for Guava's Ints.saturatedCast.
package unnamed;

public final class Ints {
    private Ints() {
    }

    public static int saturatedCast(long value) {
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }
}
