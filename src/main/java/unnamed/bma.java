package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class bma implements Provider {
    bma(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bma", 0);
    }
}
