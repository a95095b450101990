package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dmp implements Provider {
    dmp(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dmp", 0);
    }
}
