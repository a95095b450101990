package unnamed;

/**
 * Provider that wraps a new Primes10Flags.
 */
public final class Primes10FlagsProvider implements ConfigProvider {
  public static final Primes10FlagsProvider instance = new Primes10FlagsProvider();
  private final ConfigProvider provider;

  /**
   * Wraps the new Primes10Flags with new ConfigProviderImpl, then Suppliers.memoize. a() casts the wrapper's result to
   * Primes10FlagsLoader.
   */
  public Primes10FlagsProvider() {
    Primes10Flags injectedInstance = new Primes10Flags();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  @Override
  public final Primes10FlagsLoader get() {
    return (Primes10FlagsLoader)this.provider.get();
  }
}
