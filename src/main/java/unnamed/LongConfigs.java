/*
 * Shared instance wrapping LongConfigFlags in a ConfigProviderImpl; getConfig returns the wrapped
 * configuration typed as LongConfig.
 */
package unnamed;

public final class LongConfigs implements ConfigProvider.Config {
    public static final LongConfigs INSTANCE = new LongConfigs();
    
    private final ConfigProvider provider;
    
    public LongConfigs() {
        LongConfigFlags flags = new LongConfigFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    @Override
    public final LongConfig getConfig() {
        return (LongConfig) ((ConfigProviderImpl) this.provider).config;
    }
}
