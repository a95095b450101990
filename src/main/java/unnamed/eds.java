package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs: the cache of other packages' Phenotype flag stores, by config package. */
final class eds implements Provider {
    static final eds a = new eds();

    @Override
    public Object get() {
        return new ClientWrapper((short[]) null, (byte[]) null);
    }
}
