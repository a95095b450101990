/*
 * Shared FlagTransmitter instance wrapping FlagTransmitterFlags in a ConfigProviderImpl. With no
 * static shortcuts, callers go through INSTANCE.getConfig().
 */
package unnamed;

public final class FlagTransmitter implements ConfigProvider.Config {
    public static final FlagTransmitter INSTANCE = new FlagTransmitter();
    
    private final ConfigProvider provider;
    
    public FlagTransmitter() {
        FlagTransmitterFlags flags = new FlagTransmitterFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    @Override
    public final FlagTransmitterConfig getConfig() {
        return (FlagTransmitterConfig) ((ConfigProviderImpl) this.provider).config;
    }
}
