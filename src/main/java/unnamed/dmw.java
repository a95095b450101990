package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dmw implements Provider {
    dmw(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dmw", 0);
    }
}
