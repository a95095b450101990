package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class cxq implements Provider {
    static final cxq a = new cxq();

    private cxq() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxq");
    }
}
