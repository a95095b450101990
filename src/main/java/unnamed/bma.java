package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class bma implements fxr {
    bma(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bma", 0);
    }
}
