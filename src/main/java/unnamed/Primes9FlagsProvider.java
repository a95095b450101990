package unnamed;

/**
 * Provider that wraps a new Primes9Flags.
 */
public final class Primes9FlagsProvider implements cdz {
  public static final Primes9FlagsProvider instance = new Primes9FlagsProvider();
  private final cdz provider;

  /**
   * Wraps the new Primes9Flags with ced.b, then ced.a. a() casts the wrapper's result to
   * Primes9FlagsLoader.
   */
  public Primes9FlagsProvider() {
    Primes9Flags injectedInstance = new Primes9Flags();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  @Override
  public final Primes9FlagsLoader a() {
    return (Primes9FlagsLoader)this.provider.a();
  }
}
