package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dnq implements Provider {
    dnq(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dnq", 0);
    }
}
