package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dok implements Provider {
    dok(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dok", 0);
    }
}
