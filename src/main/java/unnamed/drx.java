package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class drx implements Provider {
    static final drx a = new drx();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("drx", 0);
    }
}
