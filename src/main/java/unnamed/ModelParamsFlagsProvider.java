/*
 * Holds a shared instance that wraps a new ModelParamsFlagsImpl in ConfigProviderImpl and then
 * Suppliers.memoize; get() casts the result to ModelParamsFlags. Only
 * earlyWarningWarmedUpThreshold has a static helper.
 */
package unnamed;

public final class ModelParamsFlagsProvider implements ConfigProvider {
  public static final ModelParamsFlagsProvider instance = new ModelParamsFlagsProvider();
  private final ConfigProvider provider;

  public ModelParamsFlagsProvider() {
    ModelParamsFlagsImpl injectedInstance = new ModelParamsFlagsImpl();
    ConfigProvider asSupplier = new ConfigProviderImpl(injectedInstance);
    this.provider = Suppliers.memoize(asSupplier);
  }

  public static long earlyWarningWarmedUpThreshold() {
    return instance.get().earlyWarningWarmedUpThreshold();
  }

  @Override
  public final ModelParamsFlags get() {
    return (ModelParamsFlags)this.provider.get();
  }
}
