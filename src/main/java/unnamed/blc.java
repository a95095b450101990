package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class blc implements Provider {
    blc(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("blc", 0);
    }
}
