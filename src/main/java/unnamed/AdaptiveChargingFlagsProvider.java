package unnamed;

public final class AdaptiveChargingFlagsProvider implements cdz {
  /**
   * Creating this instance also runs AdaptiveChargingFlagsImpl's static block.
   */
  public static final AdaptiveChargingFlagsProvider instance = new AdaptiveChargingFlagsProvider();
  private final cdz provider;

  public AdaptiveChargingFlagsProvider() {
    AdaptiveChargingFlagsImpl injectedInstance = new AdaptiveChargingFlagsImpl();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  /**
   * Static shortcuts exist for five of the seven flags. unplugReplugDebounceSeconds and v1Enabled
   * are reached only through a().
   */
  public static long eveningBeginHour() {
    return instance.a().eveningBeginHour();
  }

  public static long eveningEndHour() {
    return instance.a().eveningEndHour();
  }

  public static long morningBeginHour() {
    return instance.a().morningBeginHour();
  }

  public static long morningEndHour() {
    return instance.a().morningEndHour();
  }

  public static long unplugReplugDisableSeconds() {
    return instance.a().unplugReplugDisableSeconds();
  }

  @Override
  public final AdaptiveChargingFlags a() {
    return (AdaptiveChargingFlags)this.provider.a();
  }
}
