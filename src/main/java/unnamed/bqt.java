package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bqt implements Provider {
    static final bqt a = new bqt();

    private bqt() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bqt");
    }
}
