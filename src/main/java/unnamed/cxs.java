package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class cxs implements Provider {
    static final cxs a = new cxs();

    private cxs() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxs");
    }
}
