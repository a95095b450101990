package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dlj implements Provider {
    dlj(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dlj", 0);
    }
}
