package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ccw implements Provider {
    static final ccw a = new ccw();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ccw", 0);
    }
}
