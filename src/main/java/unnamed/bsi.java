package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bsi implements Provider {
    static final bsi a = new bsi();

    private bsi() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bsi");
    }
}
