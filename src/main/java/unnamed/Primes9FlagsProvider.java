package unnamed;

/**
 * Provider that wraps a new Primes9Flags.
 */
public final class Primes9FlagsProvider implements ConfigProvider {
  public static final Primes9FlagsProvider instance = new Primes9FlagsProvider();
  private final ConfigProvider provider;

  /**
   * Wraps the new Primes9Flags with new ConfigProviderImpl, then Suppliers.memoize. a() casts the wrapper's result to
   * Primes9FlagsLoader.
   */
  public Primes9FlagsProvider() {
    Primes9Flags injectedInstance = new Primes9Flags();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  @Override
  public final Primes9FlagsLoader get() {
    return (Primes9FlagsLoader)this.provider.get();
  }
}
