package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dns implements Provider {
    dns(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dns", 0);
    }
}
