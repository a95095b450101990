package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class drx implements Provider {
    static final drx a = new drx();

    private drx() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("drx");
    }
}
