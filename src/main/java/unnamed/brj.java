package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class brj implements Provider {
    static final brj a = new brj();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("brj", 0);
    }
}
