package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class cvo implements Provider {
    static final cvo a = new cvo();

    private cvo() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cvo");
    }
}
