package unnamed;

/**
 * Provider that wraps a new ModelParamsFlagsImpl.
 */
public final class ModelParamsFlagsProvider implements cdz {
  public static final ModelParamsFlagsProvider instance = new ModelParamsFlagsProvider();
  private final cdz provider;

  public ModelParamsFlagsProvider() {
    ModelParamsFlagsImpl injectedInstance = new ModelParamsFlagsImpl();
    cdz asSupplier = ced.b(injectedInstance);
    this.provider = ced.a(asSupplier);
  }

  /**
   * Only earlyWarningWarmedUpThreshold has a static shortcut. The other two values need a().
   */
  public static long earlyWarningWarmedUpThreshold() {
    return instance.a().earlyWarningWarmedUpThreshold();
  }

  @Override
  public final ModelParamsFlags a() {
    return (ModelParamsFlags)this.provider.a();
  }
}
