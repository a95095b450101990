package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bln implements Provider {
    static final bln a = new bln();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bln", 0);
    }
}
