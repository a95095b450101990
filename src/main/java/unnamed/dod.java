package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class dod implements Provider {
    dod(Provider p1, Provider p2, Provider p3) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dod");
    }
}
