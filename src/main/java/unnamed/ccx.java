package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class ccx implements Provider {
    static final ccx a = new ccx();

    private ccx() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccx");
    }
}
