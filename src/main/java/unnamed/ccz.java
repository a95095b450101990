package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ccz implements fxr {
    static final ccz a = new ccz();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccz", 0);
    }
}
