/*
 * Singleton provider that builds a fresh startup metric config from the current monitoring flags
 * each time get is called.
 */
package unnamed;

final class StartupConfigProvider implements ValueProvider {
    static final ValueProvider provider = new StartupConfigProvider();

    private StartupConfigProvider() {
    }

    @Override
    public final Object get() {
        StartupConfigBuilder startupConfigBuilder = StartupConfigs.builder();

        startupConfigBuilder.setFlags(PrimesFlagsHolderProvider.instance.get().startupConfigFlags());

        return startupConfigBuilder.build();
    }

}
