/*
 * Wraps a new LongTripleConfigImpl in a ConfigProviderImpl behind a shared instance, and exposes
 * only the second value through a static shortcut.
 */
package unnamed;

public final class LongTripleFlags implements ConfigProvider.Config {
    public static final LongTripleFlags instance = new LongTripleFlags();
    private final ConfigProvider delegate;

    public LongTripleFlags() {
        LongTripleConfigImpl configImpl = new LongTripleConfigImpl();
        this.delegate = new ConfigProviderImpl(configImpl);
    }

    /**
     * Always reads through the shared instance, so other LongTripleFlags objects built with the
     * public constructor do not affect it.
     */
    public static long getSecondValue() {
        return instance.getConfig().getSecondValue();
    }

    @Override // unnamed.ConfigProvider
    public final LongTripleConfig getConfig() {
        // This cast requires delegate to remain a ConfigProviderImpl.
        return (LongTripleConfig) ((ConfigProviderImpl) this.delegate).config;
    }
}
