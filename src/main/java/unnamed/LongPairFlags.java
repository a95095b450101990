package unnamed;

/**
 * Facade over LongPairConfig. Only the first value has a static shortcut.
 */
public final class LongPairFlags implements ConfigProvider {
    public static final LongPairFlags instance = new LongPairFlags();
    private final ConfigProvider delegate;

    public LongPairFlags() {
        LongPairConfigImpl configImpl = new LongPairConfigImpl();
        this.delegate = new ConfigHolder(configImpl);
    }

    public static long getFirstValue() {
        return instance.getConfig().getFirstValue();
    }

    @Override // unnamed.ConfigProvider
    public final LongPairConfig getConfig() {
        // This cast requires delegate to remain a ConfigHolder.
        return (LongPairConfig) ((ConfigHolder) this.delegate).config;
    }
}
