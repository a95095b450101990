package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ccx implements Provider {
    static final ccx a = new ccx();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccx", 0);
    }
}
