package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class dml implements Provider {
    dml(Provider p1) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dml");
    }
}
