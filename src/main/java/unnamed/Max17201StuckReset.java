/*
 * Shared instance wrapping Max17201StuckResetFlags in a ConfigProviderImpl. getConfig casts the
 * wrapped configuration to Max17201StuckResetConfig, so the flags class must keep implementing it.
 */
package unnamed;

public final class Max17201StuckReset implements ConfigProvider.Config {
    public static final Max17201StuckReset INSTANCE = new Max17201StuckReset();
    
    private final ConfigProvider provider;
    
    public Max17201StuckReset() {
        Max17201StuckResetFlags flags = new Max17201StuckResetFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    @Override
    public final Max17201StuckResetConfig getConfig() {
        return (Max17201StuckResetConfig) ((ConfigProviderImpl) this.provider).config;
    }
}
