/*
 * Shared instance wrapping ScanConfigFlags in a ConfigProviderImpl. Only the scan duration has a
 * static shortcut; the count and interval need getConfig.
 */
package unnamed;

public final class ScanConfigs implements ConfigProvider.Config {
    public static final ScanConfigs INSTANCE = new ScanConfigs();
    
    private final ConfigProvider provider;
    
    public ScanConfigs() {
        ScanConfigFlags flags = new ScanConfigFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    public static long getScanDurationMs() {
        return INSTANCE.getConfig().getScanDurationMs();
    }
    
    @Override
    public final ScanConfig getConfig() {
        return (ScanConfig) ((ConfigProviderImpl) this.provider).config;
    }
}
