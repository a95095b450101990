package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class brj implements Provider {
    static final brj a = new brj();

    private brj() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("brj");
    }
}
