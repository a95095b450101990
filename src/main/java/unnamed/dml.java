package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dml implements Provider {
    dml(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dml", 0);
    }
}
