package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class cwa implements Provider {
    cwa(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cwa", 0);
    }
}
