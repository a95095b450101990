package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class ccz implements Provider {
    static final ccz a = new ccz();

    private ccz() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccz");
    }
}
