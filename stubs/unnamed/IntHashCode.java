// Stand-in for Guava's 32-bit HashCode.
package unnamed;

public final class IntHashCode extends HashCode {
    public final int hash;

    IntHashCode(int hash) {
        this.hash = hash;
    }

    @Override
    public int asInt() {
        return hash;
    }
}
