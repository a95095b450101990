package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class drt implements Provider {
    drt(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("drt", 0);
    }
}
