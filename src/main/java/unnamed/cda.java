package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class cda implements fxr {
    static final cda a = new cda();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cda", 0);
    }
}
