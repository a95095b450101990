/*
 * Singleton provider that builds a fresh network metric config from the current monitoring flags
 * each time get is called.
 */
package unnamed;

final class NetworkConfigProvider implements ValueProvider {
    static final ValueProvider provider = new NetworkConfigProvider();

    private NetworkConfigProvider() {
    }

    @Override
    public final Object get() {
        NetworkConfigBuilder networkConfigBuilder = NetworkConfigs.builder();

        networkConfigBuilder.setFlags(PrimesFlagsHolderProvider.instance.get().networkConfigFlags());

        return networkConfigBuilder.build();
    }

}
