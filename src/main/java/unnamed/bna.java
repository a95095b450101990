package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bna implements Provider {
    static final bna a = new bna();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bna", 0);
    }
}
