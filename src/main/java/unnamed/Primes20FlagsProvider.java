package unnamed;

/**
 * Provider that wraps a new Primes20Flags.
 */
public final class Primes20FlagsProvider implements cdz {
  public static final Primes20FlagsProvider instance = new Primes20FlagsProvider();
  private final cdz provider;

  /**
   * Wraps the new Primes20Flags first with ced.b, then with ced.a. a() casts whatever that wrapper
   * returns.
   */
  public Primes20FlagsProvider() {
    Primes20Flags injectedInstance = new Primes20Flags();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  @Override
  public final Primes20FlagsLoader a() {
    return (Primes20FlagsLoader)this.provider.a();
  }
}
