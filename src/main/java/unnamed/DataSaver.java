/*
 * Holds a shared DataSaver whose provider wraps DataSaverFlags. The static getters read three
 * settings through that single instance, so the first call initializes the class and builds the
 * flags.
 */
package unnamed;

public final class DataSaver implements ConfigProvider.Config {
    public static final DataSaver INSTANCE = new DataSaver();
    
    private final ConfigProvider provider;
    
    public DataSaver() {
        DataSaverFlags flags = new DataSaverFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    public static long getDenylistStandbyBucketThreshold() {
        return INSTANCE.getConfig().getDenylistStandbyBucketThreshold();
    }
    
    public static AllowlistFlag getDenylistPackageAllowlist() {
        return INSTANCE.getConfig().getDenylistPackageAllowlist();
    }
    
    public static boolean isDenylistEnabled() {
        return INSTANCE.getConfig().isDenylistEnabled();
    }
    
    @Override
    public final DataSaverConfig getConfig() {
        // Relies on the provider being the ConfigProviderImpl stored by the constructor.
        return (DataSaverConfig) ((ConfigProviderImpl) this.provider).config;
    }
}
