/*
 * Singleton provider that builds a fresh CPU metric config from the current monitoring flags each
 * time get is called.
 */
package unnamed;

final class CpuConfigProvider implements ValueProvider {
    static final ValueProvider provider = new CpuConfigProvider();

    private CpuConfigProvider() {
    }

    @Override
    public final Object get() {
        CpuConfigBuilder builder = CpuConfigs.builder();

        builder.setFlags(PrimesFlagsHolderProvider.instance.get().cpuConfigFlags());

        return builder.build();
    }

}
