package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class fhd implements Provider {
    fhd(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("fhd", 0);
    }
}
