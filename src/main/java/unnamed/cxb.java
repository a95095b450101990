package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class cxb implements fxr {
    static final cxb a = new cxb();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxb", 0);
    }
}
