package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dnz implements Provider {
    dnz(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dnz", 0);
    }
}
