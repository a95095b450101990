/*
 * Keeps a private shared instance wrapping PowerAnomalySettings in a ConfigProviderImpl. The
 * static isEnabled and getPasConfig helpers read through it on every call.
 */
package unnamed;

public final class PowerAnomalyHolder implements ConfigProvider.Config {
    private static final PowerAnomalyHolder INSTANCE = new PowerAnomalyHolder();
    private final ConfigProvider delegate = new ConfigProviderImpl(new PowerAnomalySettings());

    public static PasConfig getPasConfig() {
        return INSTANCE.getConfig().getPasConfig();
    }

    public static boolean isEnabled() {
        return INSTANCE.getConfig().isEnabled();
    }

    @Override // unnamed.ConfigProvider
    public final PowerAnomalyConfig getConfig() {
        return (PowerAnomalyConfig) ((ConfigProviderImpl) delegate).config;
    }
}
