package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dsu implements Provider {
    dsu(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dsu", 0);
    }
}
