package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class azs implements Provider {
    azs(ComponentImpl component) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("azs");
    }
}
