/*
 * Keeps one shared instance wrapping LearnedCapacitySettings in a ConfigProviderImpl. The static
 * helpers read two of its settings through getConfig on each call.
 */
package unnamed;

public final class LearnedCapacityHolder implements ConfigProvider.Config {
    private final ConfigProvider delegate = new ConfigProviderImpl(new LearnedCapacitySettings());
    public static final LearnedCapacityHolder INSTANCE = new LearnedCapacityHolder();

    public LearnedCapacityHolder() {
    }

    public static String getRelaxationSource() {
        return INSTANCE.getConfig().getRelaxationSource();
    }

    /**
     * Goes through INSTANCE on each call; nothing is cached here.
     */
    public static boolean isLearnedCapacityEnabled() {
        return INSTANCE.getConfig().isEnabled();
    }

    @Override // unnamed.ConfigProvider
    public final LearnedCapacityConfig getConfig() {
        return (LearnedCapacityConfig) ((ConfigProviderImpl) delegate).config;
    }
}
