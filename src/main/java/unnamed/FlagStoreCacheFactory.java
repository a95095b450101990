package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl without inputs: the cache of other packages' Phenotype flag stores, by config package. */
final class FlagStoreCacheFactory implements Provider {
    static final FlagStoreCacheFactory a = new FlagStoreCacheFactory();

    @Override
    public Object get() {
        return new ClientWrapper((short[]) null, (byte[]) null);
    }
}
