package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class boc implements Provider {
    static final boc a = new boc();

    private boc() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("boc");
    }
}
