/*
 * Builds a WlcMppQi22ConfigImpl, wraps it in ConfigProviderImpl, and returns it from get() cast to
 * WlcMppQi22Values.
 */
package unnamed;

public final class WlcMppQi22Provider implements ConfigProvider {
  /**
   * INSTANCE is created at class load, but callers may still construct their own.
   */
  public static final WlcMppQi22Provider INSTANCE = new WlcMppQi22Provider();
  private final ConfigProvider provider;

  public WlcMppQi22Provider() {
    final WlcMppQi22ConfigImpl configImpl = new WlcMppQi22ConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final WlcMppQi22Values get() {
    // The cast relies on the constructor always storing a ConfigProviderImpl.
    return (WlcMppQi22Values) ((ConfigProviderImpl) provider).config;
  }
}
