package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class dsu implements Provider {
    dsu(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dsu");
    }
}
