package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ccy implements fxr {
    static final ccy a = new ccy();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccy", 0);
    }
}
