package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class cda implements Provider {
    static final cda a = new cda();

    private cda() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cda");
    }
}
