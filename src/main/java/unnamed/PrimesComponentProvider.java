/*
 * Builds the bundle of metric transmitters and config providers that AppInitializer copies into
 * its component builder. Each get call wraps the held monitoring instance as the transmitters
 * provider. It also attaches the seven singleton config providers (event, timer, memory, network,
 * CPU, startup and frame rate), each as a present optional value. A required-property check runs
 * before the bundle is created, and every other slot is passed on exactly as the builder holds it.
 */
package unnamed;

final class PrimesComponentProvider implements ValueProvider {
    private final PrimesInstance primesConfig;

    public PrimesComponentProvider(PrimesInstance primesConfig) {
        this.primesConfig = primesConfig;
    }


    @Override
    public final java.lang.Object get() {
        PrimesInstance primesConfig;
        PrimesConfigHolder primesConfigHolder;
        ProviderWrapper providerWrapper;

        ValueProvider eventConfigsProvider;
        ValueProvider timerConfigsProvider;
        ValueProvider memoryConfigsProvider;
        ValueProvider networkConfigsProvider;
        ValueProvider cpuConfigsProvider;
        ValueProvider startupConfigsProvider;
        ValueProvider frameRateConfigsProvider;

        MetricTransmitterBuilder builder;

        primesConfig = this.primesConfig;

        builder = new MetricTransmitterBuilder(null);

        primesConfigHolder = new PrimesConfigHolder(primesConfig);
        // The holder's get returns the monitoring instance unchanged, and the wrapper around the
        // holder becomes the transmitters provider.
        providerWrapper = new ProviderWrapper(primesConfigHolder);

        builder.metricTransmittersProvider = providerWrapper;

        eventConfigsProvider = EventConfigProvider.provider;

        // The provider object itself is stored rather than a built config, so each config is built
        // only when that provider's get runs.
        builder.eventConfigProvider = OptionalValue.of(eventConfigsProvider);

        timerConfigsProvider = TimerConfigProvider.provider;

        builder.timerConfigProvider = OptionalValue.of(timerConfigsProvider);

        memoryConfigsProvider = MemoryConfigProvider.provider;

        builder.memoryConfigProvider = OptionalValue.of(memoryConfigsProvider);

        networkConfigsProvider = NetworkConfigProvider.provider;

        builder.networkConfigProvider = OptionalValue.of(networkConfigsProvider);

        cpuConfigsProvider = CpuConfigProvider.provider;

        builder.cpuConfigProvider = OptionalValue.of(cpuConfigsProvider);

        startupConfigsProvider = StartupConfigProvider.provider;

        builder.startupConfigProvider = OptionalValue.of(startupConfigsProvider);

        frameRateConfigsProvider = FrameRateConfigProvider.provider;

        builder.frameRateConfigProvider = OptionalValue.of(frameRateConfigsProvider);

        // Collects the names of missing required properties; metricTransmittersProvider is the
        // only one checked.
        String str = "";

        if(builder.metricTransmittersProvider == null) {
            str += " metricTransmittersProvider";
        }

        if(!str.isEmpty()) {
            // If that property were missing, the message would read "Missing required properties:
            // metricTransmittersProvider".
            throw new IllegalStateException(str.length() != 0 ? "Missing required properties:".concat(str) : new String("Missing required properties:"));
        } else {
            MetricTransmitters result = new MetricTransmitters(builder.metricTransmittersProvider, builder.clearcutTransmitterProvider, builder.eventConfigProvider, builder.timerConfigProvider, builder.memoryConfigProvider, builder.networkConfigProvider, builder.cpuConfigProvider, builder.firebaseTransmitterProvider, builder.debugTransmitterProvider, builder.logTransmitterProvider, builder.frameRateConfigProvider, builder.startupConfigProvider, builder.sessionProvider);
            return result;

        }
    }

}
