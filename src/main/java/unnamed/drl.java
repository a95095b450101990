package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class drl implements Provider {
    drl(Provider p1, Provider p2) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("drl");
    }
}
