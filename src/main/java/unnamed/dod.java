package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dod implements Provider {
    dod(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dod", 0);
    }
}
