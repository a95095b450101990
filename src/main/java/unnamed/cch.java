package unnamed;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class cch implements Provider {
    cch(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cch", 0);
    }
}
