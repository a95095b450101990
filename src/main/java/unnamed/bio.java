package unnamed;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class bio implements fxr {
    bio(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bio", 0);
    }
}
