// Stand-in for Guava's Hashing seed for in-process ("good fast") hashes: fixed when the class
// loads, so hashes are stable within one process only.
package unnamed;

public final class Hashing {
    public static final int seed = (int) System.currentTimeMillis();

    private Hashing() {
    }
}
