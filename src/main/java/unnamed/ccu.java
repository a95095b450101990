package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ccu implements Provider {
    static final ccu a = new ccu();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccu", 0);
    }
}
