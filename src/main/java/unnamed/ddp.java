package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class ddp implements Provider {
    static final ddp a = new ddp();

    private ddp() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ddp");
    }
}
