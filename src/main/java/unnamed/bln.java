package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bln implements Provider {
    static final bln a = new bln();

    private bln() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bln");
    }
}
