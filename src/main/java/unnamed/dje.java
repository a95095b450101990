package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dje implements Provider {
    dje(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dje", 0);
    }
}
