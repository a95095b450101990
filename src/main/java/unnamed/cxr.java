package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class cxr implements Provider {
    cxr(Provider p1, Provider p2, Provider p3, Provider p4) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxr");
    }
}
