package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class boc implements Provider {
    static final boc a = new boc();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("boc", 0);
    }
}
