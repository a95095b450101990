package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dmo implements Provider {
    dmo(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dmo", 0);
    }
}
