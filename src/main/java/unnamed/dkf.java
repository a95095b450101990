package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dkf implements Provider {
    dkf(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dkf", 0);
    }
}
