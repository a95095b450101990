/*
 * Supplies ImpulseFlagsConfig from four static flags built at class initialization. The
 * interface's default methods turn the sampling interval into a timeout and the temperature delta
 * into a threshold.
 */
package unnamed;

public final class ImpulseFlags implements ImpulseFlagsConfig {
    @Deprecated
    public static final ConfigFlag callbackTemperatureDelta;
    @Deprecated
    public static final ConfigFlag pullingTemperatureSamplingIntervalMs;
    @Deprecated
    public static final ConfigFlag registerDelayEnabled;
    @Deprecated
    public static final ConfigFlag registerDelayTimeMs;

    @Override
    public final double getCallbackTemperatureDelta() {
        // Default 0.1, read back as Double because it is built with doubleFlag.
        return ((Double) callbackTemperatureDelta.get()).doubleValue();
    }

    @Override
    public final long getPullingTemperatureSamplingIntervalMs() {
        // Default 10000 ms, which is ten seconds; timeoutMs returns this value.
        return ((Long) pullingTemperatureSamplingIntervalMs.get()).longValue();
    }

    @Override
    public final long getRegisterDelayTimeMs() {
        // Default 600000 ms, ten minutes. Unlike most switches in these classes, the register
        // delay switch defaults to true.
        return ((Long) registerDelayTimeMs.get()).longValue();
    }

    @Override
    public final boolean isRegisterDelayEnabled() {
        return ((Boolean) registerDelayEnabled.get()).booleanValue();
    }

    static {
        FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
        callbackTemperatureDelta = flagBuilder.doubleFlag("Impulse__impulse_callback_temperature_delta", 0.1d);
        pullingTemperatureSamplingIntervalMs = flagBuilder.longFlag("Impulse__impulse_pulling_temperature_sampling_interval_ms", 10000L);
        registerDelayEnabled = flagBuilder.booleanFlag("Impulse__impulse_register_delay_enabled", true);
        registerDelayTimeMs = flagBuilder.longFlag("Impulse__impulse_register_delay_time_ms", 600000L);
    }
}
