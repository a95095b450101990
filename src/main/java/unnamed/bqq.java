package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bqq implements Provider {
    static final bqq a = new bqq();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bqq", 0);
    }
}
