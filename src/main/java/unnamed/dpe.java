package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl whose product is not reconstructed. */
final class dpe implements fxr {
    dpe(Provider... inputs) {
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dpe", 0);
    }
}
