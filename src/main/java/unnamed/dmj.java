package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dmj implements Provider {
    dmj(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dmj", 0);
    }
}
