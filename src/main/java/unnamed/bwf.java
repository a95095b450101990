package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bwf implements Provider {
    static final bwf a = new bwf();

    private bwf() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bwf");
    }
}
