package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class ccw implements Provider {
    static final ccw a = new ccw();

    private ccw() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccw");
    }
}
