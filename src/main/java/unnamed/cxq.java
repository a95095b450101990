package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class cxq implements fxr {
    static final cxq a = new cxq();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxq", 0);
    }
}
