package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs whose product is not reconstructed. */
final class efd implements Provider {
    static final efd a = new efd();

    @Override
    public Object get() {
        throw new UnreconstructedBinding("efd", 0);
    }
}
