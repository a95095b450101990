package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bxt implements Provider {
    static final bxt a = new bxt();

    private bxt() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bxt");
    }
}
