package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class dra implements Provider {
    dra(Provider p1, Provider p2) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dra");
    }
}
