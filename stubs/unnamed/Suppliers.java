// Stand-in for Guava's Suppliers.memoize: asks the delegate once, on the first get(), and keeps the value.
package unnamed;

public final class Suppliers<T> implements ConfigProvider<T> {
    private volatile java.util.function.Supplier<T> delegate;
    private T value;

    private Suppliers(java.util.function.Supplier<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * There is no null check here: memoize(null) gives a supplier whose get() returns null,
     * whereas Guava throws NullPointerException.
     */
    public static <T> ConfigProvider<T> memoize(java.util.function.Supplier<T> delegate) {
        if (delegate instanceof Suppliers || delegate instanceof ConfigProviderImpl) {
            return (ConfigProvider<T>) delegate;
        }
        return new Suppliers<>(delegate);
    }

    @Override
    public T get() {
        if (delegate != null) {
            synchronized (this) {
                java.util.function.Supplier<T> current = delegate;
                if (current != null) {
                    value = current.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
