/*
 * Singleton provider that builds an event metric config on each get. It sets the enabled value to
 * false and then applies the current monitoring flags.
 */
package unnamed;

final class EventConfigProvider implements ValueProvider {
    static final ValueProvider provider = new EventConfigProvider();

    private EventConfigProvider() {
    }

    @Override
    public final Object get() {
        EventConfigBuilder eventConfigBuilder = EventConfigs.builder();
        eventConfigBuilder.enabledProvider = OptionalValue.of(Boolean.valueOf(false));
        eventConfigBuilder.setFlags(PrimesFlagsHolderProvider.instance.get().eventConfigFlags());
        return eventConfigBuilder.build();
    }
}
