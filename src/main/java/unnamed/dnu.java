package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dnu implements Provider {
    dnu(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dnu", 0);
    }
}
