package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class cxb implements Provider {
    static final cxb a = new cxb();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cxb", 0);
    }
}
