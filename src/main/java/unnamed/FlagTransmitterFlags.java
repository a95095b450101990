/*
 * Backs FlagTransmitterConfig with two static flags that the getters unbox on every call.
 */
package unnamed;

public final class FlagTransmitterFlags implements FlagTransmitterConfig {
    @Deprecated
    public static final ConfigFlag flagTransmitterEnabled;
    @Deprecated
    public static final ConfigFlag workerDeferStartTimeMs;

    @Override
    public final long getWorkerDeferStartTimeMs() {
        return ((Long) workerDeferStartTimeMs.get()).longValue();
    }

    @Override
    public final boolean isFlagTransmitterEnabled() {
        return ((Boolean) flagTransmitterEnabled.get()).booleanValue();
    }

    static {
        FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
        // The transmitter starts disabled; the worker deferral defaults to 600000 ms, which is ten
        // minutes.
        flagTransmitterEnabled = flagBuilder.booleanFlag("FlagTransmitter__flag_transmitter_enabled", false);
        workerDeferStartTimeMs = flagBuilder.longFlag("FlagTransmitter__worker_defer_start_time_ms", 600000L);
    }
}
