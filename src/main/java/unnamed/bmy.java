package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bmy implements Provider {
    static final bmy a = new bmy();

    private bmy() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bmy");
    }
}
