/*
 * Wraps a new WlcMppQi22Flags in a ConfigProviderImpl and exposes it through getValues, with
 * INSTANCE as the shared copy.
 */
package unnamed;

public final class WlcMppQi22Config implements ConfigProvider.Values {
  public static final WlcMppQi22Config INSTANCE = new WlcMppQi22Config();
  private final ConfigProvider provider;

  @Override
  public final WlcMppQi22Values getValues() {
    return (WlcMppQi22Values) ((ConfigProviderImpl) provider).config;
  }

  public WlcMppQi22Config() {
    WlcMppQi22Flags obj = new WlcMppQi22Flags();

    provider = new ConfigProviderImpl(obj);
  }
}
