package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class fnk implements Provider {
    static final fnk a = new fnk();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("fnk", 0);
    }
}
