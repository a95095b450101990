package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class fhf implements Provider {
    fhf(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("fhf", 0);
    }
}
