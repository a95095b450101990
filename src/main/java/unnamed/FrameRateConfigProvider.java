/*
 * Singleton provider that builds a frame-rate metric config on each get, using two current flag
 * values: the sample count and the threshold.
 */
package unnamed;

final class FrameRateConfigProvider implements ValueProvider {
    static final ValueProvider provider = new FrameRateConfigProvider();

    private FrameRateConfigProvider() {
    }

    @Override
    public final Object get() {
        FrameRateConfigBuilder frameRateConfigBuilder = FrameRateConfigs.builder();

        frameRateConfigBuilder.setSamples(PrimesFlagsHolderProvider.instance.get().frameRateSamples());

        // The threshold flag value is cast to float before it is passed to the builder.
        frameRateConfigBuilder.setThreshold((float) PrimesFlagsHolderProvider.instance.get().frameRateThreshold());

        return frameRateConfigBuilder.build();
    }
}
