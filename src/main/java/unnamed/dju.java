package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class dju implements Provider {
    static final dju a = new dju();

    private dju() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dju");
    }
}
