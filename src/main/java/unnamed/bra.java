package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bra implements Provider {
    bra(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bra");
    }
}
