package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class fhe implements Provider {
    fhe(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("fhe", 0);
    }
}
