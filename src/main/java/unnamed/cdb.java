package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class cdb implements Provider {
    static final cdb a = new cdb();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cdb", 0);
    }
}
