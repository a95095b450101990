package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dnj implements Provider {
    dnj(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dnj", 0);
    }
}
