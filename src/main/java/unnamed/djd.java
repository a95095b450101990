package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class djd implements Provider {
    djd(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("djd", 0);
    }
}
