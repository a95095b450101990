package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class eds implements Provider {
    static final eds a = new eds();

    private eds() {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("eds");
    }
}
