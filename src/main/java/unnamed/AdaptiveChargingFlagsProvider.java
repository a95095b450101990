/*
 * Gives static access to the AdaptiveCharging flags through a shared instance. Its constructor
 * wraps a new AdaptiveChargingFlagsImpl in ConfigProviderImpl and then Suppliers.memoize, and
 * get() casts the result to AdaptiveChargingConfig.
 */
package unnamed;

public final class AdaptiveChargingFlagsProvider implements ConfigProvider {
  public static final AdaptiveChargingFlagsProvider instance = new AdaptiveChargingFlagsProvider();
  private final ConfigProvider provider;

  public AdaptiveChargingFlagsProvider() {
    AdaptiveChargingFlagsImpl injectedInstance = new AdaptiveChargingFlagsImpl();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  /**
   * Static helpers exist only for the four hour bounds and unplugReplugDisableSeconds. The
   * debounce seconds and v1Enabled can be reached only through instance.get().
   */
  public static long eveningBeginHour() {
    return instance.get().eveningBeginHour();
  }

  public static long eveningEndHour() {
    return instance.get().eveningEndHour();
  }

  public static long morningBeginHour() {
    return instance.get().morningBeginHour();
  }

  public static long morningEndHour() {
    return instance.get().morningEndHour();
  }

  public static long unplugReplugDisableSeconds() {
    return instance.get().unplugReplugDisableSeconds();
  }

  @Override
  public final AdaptiveChargingConfig get() {
    return (AdaptiveChargingConfig)this.provider.get();
  }
}
