// Stand-in for Dagger's SingleCheck under its R8 name: a is SingleCheck.provider.
package unnamed;

import dagger.internal.Provider;

public final class fxu {
    private fxu() {
    }

    public static <T> Provider<T> a(javax.inject.Provider<T> delegate) {
        return (Provider<T>) SingleCheck.provider(delegate);
    }
}
