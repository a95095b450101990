/*
 * Wraps a FeatureFlagsConfigImpl in ConfigProviderImpl at construction, and get() casts it back to
 * FeatureFlagsConfig.
 */
package unnamed;

public final class FeatureFlagsProvider implements ConfigProvider {
  /**
   * INSTANCE is created eagerly at class load. The constructor is public, so other instances may
   * exist.
   */
  public static final FeatureFlagsProvider INSTANCE = new FeatureFlagsProvider();
  private final ConfigProvider provider;

  public FeatureFlagsProvider() {
    final FeatureFlagsConfigImpl configImpl = new FeatureFlagsConfigImpl();
    provider = new ConfigProviderImpl(configImpl);
  }

  @Override
  public final FeatureFlagsConfig get() {
    // The cast relies on the constructor always storing a ConfigProviderImpl.
    return (FeatureFlagsConfig) ((ConfigProviderImpl) provider).config;
  }
}
