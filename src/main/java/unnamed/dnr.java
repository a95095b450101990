package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dnr implements Provider {
    dnr(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dnr", 0);
    }
}
