package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dke implements Provider {
    dke(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dke", 0);
    }
}
