/*
 * Shares one instance that wraps a new PrimesFlagsHolderImpl in ConfigProviderImpl and then
 * Suppliers.memoize. get() casts the wrapper's result to PrimesFlagsHolder and throws
 * ClassCastException if it is another type.
 */
package unnamed;

public final class PrimesFlagsHolderProvider implements ConfigProvider {
  public static final PrimesFlagsHolderProvider instance = new PrimesFlagsHolderProvider();
  private final ConfigProvider provider;

  public PrimesFlagsHolderProvider() {
    PrimesFlagsHolderImpl injectedInstance = new PrimesFlagsHolderImpl();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  @Override
  public final PrimesFlagsHolder get() {
    return (PrimesFlagsHolder)this.provider.get();
  }
}
