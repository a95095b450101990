package unnamed;

/** Provider over ComponentImpl itself (a subcomponent builder); not reconstructed. */
final class azs implements fxr {
    azs(ComponentImpl component) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("azs", 0);
    }
}
