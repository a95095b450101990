package unnamed;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class bsu implements fxr {
    bsu(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bsu", 0);
    }
}
