/*
 * Singleton provider that builds a fresh memory metric config from the current monitoring flags
 * each time get is called.
 */
package unnamed;

final class MemoryConfigProvider implements ValueProvider {
    final static ValueProvider provider = new MemoryConfigProvider();

    private MemoryConfigProvider() {
    }

    @Override
    public final Object get() {
        MemoryConfigBuilder builder = MemoryConfigs.builder();

        builder.setFlags(PrimesFlagsHolderProvider.instance.get().memoryConfigFlags());

        return builder.build();
    }

}
