package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dsq implements Provider {
    dsq(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dsq", 0);
    }
}
