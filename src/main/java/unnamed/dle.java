package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dle implements Provider {
    dle(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dle", 0);
    }
}
