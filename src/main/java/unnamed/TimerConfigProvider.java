/*
 * Singleton provider that builds a fresh timer metric config from the current monitoring flags
 * each time get is called.
 */
package unnamed;

final class TimerConfigProvider implements ValueProvider {
    static final ValueProvider provider = new TimerConfigProvider();

    private TimerConfigProvider() {
    }

    @Override
    public final Object get() {
        TimerConfigBuilder builder = TimerConfigs.builder();

        builder.setFlags(PrimesFlagsHolderProvider.instance.get().timerConfigFlags());

        return builder.build();
    }

}
