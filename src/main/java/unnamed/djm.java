package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class djm implements Provider {
    djm(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("djm", 0);
    }
}
