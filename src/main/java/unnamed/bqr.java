package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bqr implements Provider {
    static final bqr a = new bqr();

    private bqr() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bqr");
    }
}
