// Stand-in for Guava's goodFastHash(32): 32-bit Murmur3 with the process seed.
package unnamed;

public final class HashFunctions {
    public static final HashFunction DEFAULT = HashBuilder::new;

    private HashFunctions() {
    }
}
