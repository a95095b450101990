package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class cxp implements Provider {
    cxp(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxp", 0);
    }
}
