package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dpa implements Provider {
    dpa(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dpa", 0);
    }
}
