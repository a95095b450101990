package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class ccg implements Provider {
    static final ccg a = new ccg();

    private ccg() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccg");
    }
}
