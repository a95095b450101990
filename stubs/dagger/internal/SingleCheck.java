// Stand-in for Dagger's SingleCheck: a provider that keeps its first value, without locking.
package dagger.internal;

public final class SingleCheck<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile javax.inject.Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private SingleCheck(javax.inject.Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object local = instance;
        if (local == UNINITIALIZED) {
            javax.inject.Provider<T> providerReference = provider;
            if (providerReference == null) {
                local = instance;
            } else {
                local = providerReference.get();
                instance = local;
                provider = null;
            }
        }
        return (T) local;
    }

    public static <T> Provider<T> provider(javax.inject.Provider<T> delegate) {
        if (delegate instanceof SingleCheck || delegate instanceof DoubleCheck) {
            return (Provider<T>) delegate;
        }
        // A null delegate is wrapped here and fails only on get(), while Dagger's
        // SingleCheck.provider rejects it at once.
        return new SingleCheck<>(delegate);
    }
}
