package unnamed;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class buj implements Provider {
    buj(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("buj", 0);
    }
}
