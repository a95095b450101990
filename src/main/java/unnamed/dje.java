package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class dje implements Provider {
    dje(Provider p1) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dje");
    }
}
