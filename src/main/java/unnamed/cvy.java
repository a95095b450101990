package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class cvy implements Provider {
    cvy(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cvy", 0);
    }
}
