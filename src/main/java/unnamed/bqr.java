package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bqr implements Provider {
    static final bqr a = new bqr();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bqr", 0);
    }
}
