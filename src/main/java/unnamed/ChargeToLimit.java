/*
 * Holds one shared ChargeToLimit whose ConfigProviderImpl wraps a ChargeToLimitFlags object;
 * getConfig hands that wrapped configuration back as a ChargeToLimitConfig.
 */
package unnamed;

public final class ChargeToLimit implements ConfigProvider.Config {
    public static final ChargeToLimit INSTANCE = new ChargeToLimit();
    
    private final ConfigProvider provider;
    
    public ChargeToLimit() {
        ChargeToLimitFlags flags = new ChargeToLimitFlags();
        this.provider = new ConfigProviderImpl(flags);
    }
    
    @Override
    public final ChargeToLimitConfig getConfig() {
        return (ChargeToLimitConfig) ((ConfigProviderImpl) this.provider).config;
    }
}
