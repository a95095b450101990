package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bvb implements Provider {
    static final bvb a = new bvb();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bvb", 0);
    }
}
