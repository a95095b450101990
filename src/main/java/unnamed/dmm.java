package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dmm implements Provider {
    dmm(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dmm", 0);
    }
}
