package unnamed;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class bra implements fxr {
    bra(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bra", 0);
    }
}
