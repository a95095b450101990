package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class dpm implements Provider {
    dpm(Provider p1, Provider p2) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dpm");
    }
}
