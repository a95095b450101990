package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class fgx implements Provider {
    static final fgx a = new fgx();

    private fgx() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("fgx");
    }
}
