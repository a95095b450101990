package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class cvz implements Provider {
    cvz(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cvz", 0);
    }
}
