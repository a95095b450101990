package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bqq implements Provider {
    static final bqq a = new bqq();

    private bqq() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bqq");
    }
}
