/*
 * Shared FeatureEligibility instance wrapping FeatureEligibilityFlags in a ConfigProviderImpl. The
 * two static getters read the service and MDD switches through that instance, building the flags
 * on first use.
 */
package unnamed;

public final class FeatureEligibility implements ConfigProvider.Config {
    public static final FeatureEligibility INSTANCE = new FeatureEligibility();
    
    private final ConfigProvider provider;
    
    public FeatureEligibility() {
        FeatureEligibilityFlags flags = new FeatureEligibilityFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    public static boolean isFeatureEligibilityServiceEnabled() {
        return INSTANCE.getConfig().isFeatureEligibilityServiceEnabled();
    }
    
    public static boolean isMddConfigEnabled() {
        return INSTANCE.getConfig().isMddConfigEnabled();
    }
    
    @Override
    public final FeatureEligibilityConfig getConfig() {
        // Works only because the constructor stores a ConfigProviderImpl in the final provider
        // field.
        return (FeatureEligibilityConfig) ((ConfigProviderImpl) this.provider).config;
    }
}
