package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dpe implements Provider {
    dpe(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dpe", 0);
    }
}
