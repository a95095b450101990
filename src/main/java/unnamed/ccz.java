package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ccz implements Provider {
    static final ccz a = new ccz();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccz", 0);
    }
}
