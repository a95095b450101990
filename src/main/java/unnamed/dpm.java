package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dpm implements Provider {
    dpm(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dpm", 0);
    }
}
