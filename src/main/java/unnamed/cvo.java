package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class cvo implements Provider {
    static final cvo a = new cvo();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cvo", 0);
    }
}
