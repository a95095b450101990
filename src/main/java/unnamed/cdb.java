package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class cdb implements Provider {
    static final cdb a = new cdb();

    private cdb() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cdb");
    }
}
