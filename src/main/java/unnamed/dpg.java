package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dpg implements Provider {
    dpg(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dpg", 0);
    }
}
