package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class ffy implements Provider {
    ffy(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ffy", 0);
    }
}
