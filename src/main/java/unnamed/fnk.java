package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class fnk implements Provider {
    static final fnk a = new fnk();

    private fnk() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("fnk");
    }
}
