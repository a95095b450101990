/*
 * Shared holder wrapping ImpulseFlags in a ConfigProviderImpl. The static isRegisterDelayEnabled
 * and the flags method both reach the same wrapped configuration through getConfig.
 */
package unnamed;

public final class ImpulseFlagsHolder implements ConfigProvider.Config {
    public static final ImpulseFlagsHolder INSTANCE = new ImpulseFlagsHolder();
    private final ConfigProvider provider;
    
    public ImpulseFlagsHolder() {
        ImpulseFlags flags = new ImpulseFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    @Override
    public final ImpulseFlagsConfig getConfig() {
        return (ImpulseFlagsConfig) ((ConfigProviderImpl) this.provider).config;
    }
    
    public static boolean isRegisterDelayEnabled() {
        return INSTANCE.getConfig().isRegisterDelayEnabled();
    }

    /** The Impulse flags, as ImpulseRegister reads them. */
    public final ImpulseFlagsConfig flags() {
        // Returns exactly what getConfig returns; no separate copy is kept.
        return getConfig();
    }
}
