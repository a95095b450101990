package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bvb implements Provider {
    static final bvb a = new bvb();

    private bvb() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bvb");
    }
}
