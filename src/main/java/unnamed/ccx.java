package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ccx implements fxr {
    static final ccx a = new ccx();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccx", 0);
    }
}
