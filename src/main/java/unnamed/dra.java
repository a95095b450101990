package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dra implements Provider {
    dra(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dra", 0);
    }
}
