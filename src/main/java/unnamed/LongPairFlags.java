/*
 * Wraps a new LongPairConfigImpl in a ConfigProviderImpl behind a shared instance, and exposes the
 * first value through a static shortcut.
 */
package unnamed;

public final class LongPairFlags implements ConfigProvider.Config {
    public static final LongPairFlags instance = new LongPairFlags();
    private final ConfigProvider delegate;

    public LongPairFlags() {
        LongPairConfigImpl configImpl = new LongPairConfigImpl();
        this.delegate = new ConfigProviderImpl(configImpl);
    }

    /**
     * Always reads through the shared instance, never through another LongPairFlags built with the
     * public constructor.
     */
    public static long getFirstValue() {
        return instance.getConfig().getFirstValue();
    }

    @Override // unnamed.ConfigProvider
    public final LongPairConfig getConfig() {
        // This cast requires delegate to remain a ConfigProviderImpl.
        return (LongPairConfig) ((ConfigProviderImpl) this.delegate).config;
    }
}
