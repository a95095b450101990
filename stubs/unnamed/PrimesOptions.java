package unnamed;

// Stand-in for Primes' options (builder().build() gives the default options).
public final class PrimesOptions {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public PrimesOptions build() {
            return new PrimesOptions();
        }
    }
}
