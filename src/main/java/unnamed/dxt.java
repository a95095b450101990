package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dxt implements Provider {
    dxt(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dxt", 0);
    }
}
