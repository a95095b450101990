package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class fhk implements Provider {
    fhk(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("fhk", 0);
    }
}
