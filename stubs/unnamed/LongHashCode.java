// Stand-in for Guava's 64-bit HashCode.
package unnamed;

public final class LongHashCode extends HashCode {
    public final long hash;

    LongHashCode(long hash) {
        this.hash = hash;
    }

    @Override
    public int asInt() {
        return (int) hash;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike Guava, only LongHashCodes can be equal.
        return other instanceof LongHashCode && ((LongHashCode) other).hash == hash;
    }

    @Override
    public int hashCode() {
        return asInt();
    }
}
