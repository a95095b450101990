package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class don implements Provider {
    don(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("don", 0);
    }
}
