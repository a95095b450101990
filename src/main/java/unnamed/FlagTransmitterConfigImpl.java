/*
 * Registers the two flag-transmitter flags in a static initializer and exposes them through two
 * getters that unbox each handle's value.
 */
package unnamed;

public final class FlagTransmitterConfigImpl implements FlagTransmitterConfig {
    private static final FlagHandle flagTransmitterEnabled;
    private static final FlagHandle workerDeferStartTimeMs;

    static {
        // Runs once, when the class is initialized; after that both handles stay fixed for the
        // life of the class.
        FlagFactory factory = new FlagFactory("phenotypeFlags", null, "", "", false, false, false).allowOverrides().build();
        flagTransmitterEnabled = factory.booleanFlag("FlagTransmitter__flag_transmitter_enabled", false);
        // The 600000 default is 10 minutes.
        workerDeferStartTimeMs = factory.longFlag("FlagTransmitter__worker_defer_start_time_ms", 600000);
    }

    @Override // unnamed.FlagTransmitterConfig
    public final long getWorkerDeferStartTimeMs() {
        // The key and the default are in milliseconds.
        return ((Long) workerDeferStartTimeMs.get()).longValue();
    }

    @Override // unnamed.FlagTransmitterConfig
    public final boolean isFlagTransmitterEnabled() {
        // Defaults to false, so the transmitter stays off unless the flag is set; a null from the
        // handle throws on unboxing.
        return ((Boolean) flagTransmitterEnabled.get()).booleanValue();
    }
}
