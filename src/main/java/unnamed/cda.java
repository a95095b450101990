package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class cda implements Provider {
    static final cda a = new cda();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cda", 0);
    }
}
