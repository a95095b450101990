package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class dmj implements Provider {
    dmj(Provider p1, Provider p2) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dmj");
    }
}
