package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class ddp implements Provider {
    static final ddp a = new ddp();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ddp", 0);
    }
}
