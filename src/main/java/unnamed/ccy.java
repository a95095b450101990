package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ccy implements Provider {
    static final ccy a = new ccy();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccy", 0);
    }
}
