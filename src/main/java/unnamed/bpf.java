package unnamed;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class bpf implements fxr {
    bpf(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bpf", 0);
    }
}
