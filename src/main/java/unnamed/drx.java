package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class drx implements fxr {
    static final drx a = new drx();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("drx", 0);
    }
}
