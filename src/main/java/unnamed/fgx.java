package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class fgx implements Provider {
    static final fgx a = new fgx();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("fgx", 0);
    }
}
