package unnamed;

/**
 * Singleton holder. Only the register-delay switch has a static helper.
 */
public final class Impulse2 implements ConfigProvider.Config {
    public static final Impulse2 INSTANCE = new Impulse2();
    private final ConfigProvider provider;
    
    public Impulse2() {
        ImpulseFlags flags = new ImpulseFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    @Override
    public final ImpulseConfig3 getConfig() {
        return (ImpulseConfig3) ((ConfigProviderImpl) this.provider).config;
    }
    
    /**
     * Reads through INSTANCE on each call.
     */
    public static boolean isRegisterDelayEnabled() {
        return INSTANCE.getConfig().isRegisterDelayEnabled();
    }

    /** The Impulse flags, as ImpulseRegister reads them. */
    public final ImpulseConfig3 flags() {
        return getConfig();
    }
}
