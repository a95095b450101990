/*
 * Gives shared access to the AdaptiveBatterySaverPolicy flags through the static instance. The
 * constructor wraps a new AdaptiveBatterySaverPolicyFlagsImpl first in ConfigProviderImpl and then
 * in Suppliers.memoize, and get() casts the wrapper's result to AdaptiveBatterySaverPolicyFlags.
 */
package unnamed;

public final class AdaptiveBatterySaverPolicyFlagsProvider implements ConfigProvider {
  public static final AdaptiveBatterySaverPolicyFlagsProvider instance = new AdaptiveBatterySaverPolicyFlagsProvider();
  private final ConfigProvider provider;

  public AdaptiveBatterySaverPolicyFlagsProvider() {
    AdaptiveBatterySaverPolicyFlagsImpl injectedInstance = new AdaptiveBatterySaverPolicyFlagsImpl();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  /**
   * The static helpers cover only the four core speed flags; every other policy flag is read
   * through instance.get().
   */
  public static long interactiveCore0Speed() {
    return instance.get().interactiveCore0Speed();
  }

  public static long interactiveCore4Speed() {
    return instance.get().interactiveCore4Speed();
  }

  public static long noninteractiveCore0Speed() {
    return instance.get().noninteractiveCore0Speed();
  }

  public static long noninteractiveCore4Speed() {
    return instance.get().noninteractiveCore4Speed();
  }

  @Override
  public final AdaptiveBatterySaverPolicyFlags get() {
    return (AdaptiveBatterySaverPolicyFlags)this.provider.get();
  }
}
