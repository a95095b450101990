// Stand-in for Dagger's DoubleCheck under its R8 name: c is LazyProviders.provider.
package unnamed;

public final class fxm {
    private fxm() {
    }

    public static <T> fxr<T> c(javax.inject.Provider<T> delegate) {
        return (fxr<T>) LazyProviders.provider(delegate);
    }
}
