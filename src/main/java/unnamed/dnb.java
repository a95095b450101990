package unnamed;

import dagger.internal.Provider;
import java.util.Map;

/** Dagger factories of ComponentImpl merged by R8 (id picks the binding); only #15, the endpoint's HandlerRegistry, is reconstructed. */
final class dnb implements Provider {
    private final Provider provider;
    private final int id;

    dnb(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 15) {
            return new HandlerRegistry((Map) provider.get());
        }
        if (id == 11) {
            // Reads other apps' Phenotype flags (getFlag) through the cache of flag stores.
            return new ClientWrapper((ClientWrapper) provider.get());
        }
        throw new UnreconstructedBinding("dnb", id);
    }
}
