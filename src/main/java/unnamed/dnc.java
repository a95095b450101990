package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dnc implements Provider {
    dnc(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dnc", 0);
    }
}
