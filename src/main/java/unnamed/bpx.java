package unnamed;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class bpx implements fxr {
    bpx(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bpx", 0);
    }
}
