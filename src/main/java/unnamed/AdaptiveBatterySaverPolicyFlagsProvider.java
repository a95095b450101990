package unnamed;

public final class AdaptiveBatterySaverPolicyFlagsProvider implements cdz {
  /**
   * Creating this instance also runs AdaptiveBatterySaverPolicyFlagsImpl's static block, which
   * registers all its flags.
   */
  public static final AdaptiveBatterySaverPolicyFlagsProvider instance = new AdaptiveBatterySaverPolicyFlagsProvider();
  private final cdz provider;

  public AdaptiveBatterySaverPolicyFlagsProvider() {
    AdaptiveBatterySaverPolicyFlagsImpl injectedInstance = new AdaptiveBatterySaverPolicyFlagsImpl();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  /**
   * Only the four core-speed flags have static shortcuts. The other flags are read through a().
   */
  public static long interactiveCore0Speed() {
    return instance.a().interactiveCore0Speed();
  }

  public static long interactiveCore4Speed() {
    return instance.a().interactiveCore4Speed();
  }

  public static long noninteractiveCore0Speed() {
    return instance.a().noninteractiveCore0Speed();
  }

  public static long noninteractiveCore4Speed() {
    return instance.a().noninteractiveCore4Speed();
  }

  @Override
  public final AdaptiveBatterySaverPolicyFlags a() {
    return (AdaptiveBatterySaverPolicyFlags)this.provider.a();
  }
}
