package unnamed;

/** A Dagger factory of ComponentImpl whose binding this tree does not show. */
final class bio implements Provider {
    bio(Provider p1) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bio");
    }
}
