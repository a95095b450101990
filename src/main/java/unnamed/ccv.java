package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ccv implements Provider {
    static final ccv a = new ccv();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccv", 0);
    }
}
