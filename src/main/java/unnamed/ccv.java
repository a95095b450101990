package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class ccv implements Provider {
    static final ccv a = new ccv();

    private ccv() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccv");
    }
}
