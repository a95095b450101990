package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class cxr implements Provider {
    cxr(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxr", 0);
    }
}
