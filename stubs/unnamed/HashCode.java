// Stand-in for Guava's HashCode: a hash value; fromLong wraps a 64-bit one.
package unnamed;

public abstract class HashCode {
    public static HashCode fromLong(long hash) {
        return new LongHashCode(hash);
    }

    public abstract int asInt();
}
