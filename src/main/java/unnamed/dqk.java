package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dqk implements Provider {
    dqk(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dqk", 0);
    }
}
