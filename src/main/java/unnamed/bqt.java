package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bqt implements Provider {
    static final bqt a = new bqt();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bqt", 0);
    }
}
