package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class eds implements Provider {
    static final eds a = new eds();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("eds", 0);
    }
}
