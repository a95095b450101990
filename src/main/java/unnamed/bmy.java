package unnamed;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bmy implements Provider {
    static final bmy a = new bmy();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bmy", 0);
    }
}
