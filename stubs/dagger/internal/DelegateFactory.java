// Stand-in for Dagger's DelegateFactory: a provider bound later to its delegate, for cycles.
package dagger.internal;

public class DelegateFactory<T> implements Provider<T> {
    private javax.inject.Provider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }

    public static <T> void setDelegate(javax.inject.Provider<T> delegateFactory, javax.inject.Provider<T> delegate) {
        DelegateFactory<T> factory = (DelegateFactory<T>) delegateFactory;
        if (factory.delegate != null) {
            throw new IllegalStateException();
        }
        factory.delegate = delegate;
    }
}
