// Stand-in for Dagger's SingleCheck under its R8 name: a is SingleCheck.provider.
package unnamed;

public final class fxu {
    private fxu() {
    }

    public static <T> fxr<T> a(javax.inject.Provider<T> delegate) {
        return (fxr<T>) SingleCheck.provider(delegate);
    }
}
