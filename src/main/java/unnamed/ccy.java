package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class ccy implements Provider {
    static final ccy a = new ccy();

    private ccy() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccy");
    }
}
