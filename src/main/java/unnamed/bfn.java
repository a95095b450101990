package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class bfn implements Provider {
    bfn(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bfn", 0);
    }
}
