package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class cxs implements Provider {
    static final cxs a = new cxs();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxs", 0);
    }
}
