/*
 * Shared instance wrapping RetryConfigFlags in a ConfigProviderImpl. The static getRetryCount
 * reads through it, while the delay is reachable only through getConfig.
 */
package unnamed;

public final class RetryConfigs implements ConfigProvider.Config {
    public static final RetryConfigs INSTANCE = new RetryConfigs();
    
    private final ConfigProvider provider;
    
    public RetryConfigs() {
        RetryConfigFlags flags = new RetryConfigFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    public static long getRetryCount() {
        return INSTANCE.getConfig().getRetryCount();
    }
    
    @Override
    public final RetryConfig getConfig() {
        return (RetryConfig) ((ConfigProviderImpl) this.provider).config;
    }
}
