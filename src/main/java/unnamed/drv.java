package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class drv implements Provider {
    drv(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("drv", 0);
    }
}
