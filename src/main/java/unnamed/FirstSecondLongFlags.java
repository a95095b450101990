/*
 * Holds a shared instance that wraps a new FirstSecondLongConfigImpl in a ConfigProviderImpl, and
 * returns that config as FirstSecondLongConfig through getConfig.
 */
package unnamed;

public final class FirstSecondLongFlags implements ConfigProvider.Config {
    public static final FirstSecondLongFlags instance = new FirstSecondLongFlags();
    private final ConfigProvider delegate;

    /**
     * The constructor is public, so any extra instance wraps its own separate config object.
     */
    public FirstSecondLongFlags() {
        FirstSecondLongConfigImpl configImpl = new FirstSecondLongConfigImpl();
        this.delegate = new ConfigProviderImpl(configImpl);
    }

    @Override // unnamed.ConfigProvider
    public final FirstSecondLongConfig getConfig() {
        // This cast requires delegate to remain a ConfigProviderImpl.
        return (FirstSecondLongConfig) ((ConfigProviderImpl) this.delegate).config;
    }
}
