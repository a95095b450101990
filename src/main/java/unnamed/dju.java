package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class dju implements Provider {
    static final dju a = new dju();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dju", 0);
    }
}
