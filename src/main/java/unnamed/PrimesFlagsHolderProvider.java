package unnamed;

/**
 * Same wrapping as the other providers, around a new PrimesFlagsHolderImpl. a() casts the result
 * to PrimesFlagsHolder.
 */
public final class PrimesFlagsHolderProvider implements cdz {
  public static final PrimesFlagsHolderProvider instance = new PrimesFlagsHolderProvider();
  private final cdz provider;

  public PrimesFlagsHolderProvider() {
    PrimesFlagsHolderImpl injectedInstance = new PrimesFlagsHolderImpl();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  @Override
  public final PrimesFlagsHolder a() {
    return (PrimesFlagsHolder)this.provider.a();
  }
}
