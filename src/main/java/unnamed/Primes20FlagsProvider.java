package unnamed;

/**
 * Provider that wraps a new Primes20Flags.
 */
public final class Primes20FlagsProvider implements ConfigProvider {
  public static final Primes20FlagsProvider instance = new Primes20FlagsProvider();
  private final ConfigProvider provider;

  /**
   * Wraps the new Primes20Flags first with new ConfigProviderImpl, then with Suppliers.memoize. a() casts whatever that wrapper
   * returns.
   */
  public Primes20FlagsProvider() {
    Primes20Flags injectedInstance = new Primes20Flags();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  @Override
  public final Primes20FlagsLoader get() {
    return (Primes20FlagsLoader)this.provider.get();
  }
}
