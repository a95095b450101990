package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bna implements Provider {
    static final bna a = new bna();

    private bna() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bna");
    }
}
