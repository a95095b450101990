// Stand-in for Dagger's DoubleCheck under its R8 name: c is LazyProviders.provider.
package unnamed;

import dagger.internal.Provider;

public final class fxm {
    private fxm() {
    }

    public static <T> Provider<T> c(javax.inject.Provider<T> delegate) {
        return (Provider<T>) LazyProviders.provider(delegate);
    }
}
