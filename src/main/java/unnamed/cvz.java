package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class cvz implements Provider {
    cvz(Provider p1, Provider p2) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cvz");
    }
}
