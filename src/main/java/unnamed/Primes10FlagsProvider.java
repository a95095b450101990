package unnamed;

/**
 * Provider that wraps a new Primes10Flags.
 */
public final class Primes10FlagsProvider implements cdz {
  public static final Primes10FlagsProvider instance = new Primes10FlagsProvider();
  private final cdz provider;

  /**
   * Wraps the new Primes10Flags with ced.b, then ced.a. a() casts the wrapper's result to
   * Primes10FlagsLoader.
   */
  public Primes10FlagsProvider() {
    Primes10Flags injectedInstance = new Primes10Flags();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  @Override
  public final Primes10FlagsLoader a() {
    return (Primes10FlagsLoader)this.provider.a();
  }
}
