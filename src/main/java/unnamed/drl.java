package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class drl implements Provider {
    drl(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("drl", 0);
    }
}
