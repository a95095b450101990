package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class cxq implements Provider {
    static final cxq a = new cxq();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxq", 0);
    }
}
