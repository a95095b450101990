package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bsi implements Provider {
    static final bsi a = new bsi();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bsi", 0);
    }
}
