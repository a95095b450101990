package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class bxt implements Provider {
    static final bxt a = new bxt();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("bxt", 0);
    }
}
