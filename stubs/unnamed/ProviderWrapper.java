package unnamed;

// Stand-in for the Primes provider wrapper: hands out what the wrapped provider gives.
public final class ProviderWrapper implements ValueProvider {
    private final ValueProvider delegate;

    public ProviderWrapper(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
