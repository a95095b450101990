package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class ccu implements Provider {
    static final ccu a = new ccu();

    private ccu() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccu");
    }
}
