package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bwf implements Provider {
    static final bwf a = new bwf();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bwf", 0);
    }
}
