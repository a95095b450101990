package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class bgi implements Provider {
    bgi(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bgi", 0);
    }
}
