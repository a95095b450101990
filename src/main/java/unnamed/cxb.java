package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class cxb implements Provider {
    static final cxb a = new cxb();

    private cxb() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxb");
    }
}
