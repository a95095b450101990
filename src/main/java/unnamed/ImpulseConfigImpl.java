/*
 * Supplies the Impulse settings. A static initializer registers one double flag, two long flags
 * and one boolean flag with defaults. Each getter unboxes its handle's value and applies no range
 * check.
 */
package unnamed;

public final class ImpulseConfigImpl implements ImpulseFlagsConfig {
    private static final FlagHandle impulseCallbackTemperatureDelta;
    private static final FlagHandle impulsePullingTemperatureSamplingIntervalMs;
    private static final FlagHandle impulseRegisterDelayEnabled;
    private static final FlagHandle impulseRegisterDelayTimeMs;

    static {
        FlagFactory factory = new FlagFactory("phenotypeFlags", null, "", "", false, false, false).allowOverrides().build();
        // The default delta is 0.1; getCallbackTemperatureDelta returns any stored double
        // unchanged.
        impulseCallbackTemperatureDelta = factory.doubleFlag("Impulse__impulse_callback_temperature_delta", 0.1d);
        // Default 10000 ms, which is 10 seconds.
        impulsePullingTemperatureSamplingIntervalMs = factory.longFlag("Impulse__impulse_pulling_temperature_sampling_interval_ms", 10000);
        impulseRegisterDelayEnabled = factory.booleanFlag("Impulse__impulse_register_delay_enabled", true);
        impulseRegisterDelayTimeMs = factory.longFlag("Impulse__impulse_register_delay_time_ms", 600000);
    }

    @Override // unnamed.ImpulseFlagsConfig
    public final double getCallbackTemperatureDelta() {
        return ((Double) impulseCallbackTemperatureDelta.get()).doubleValue();
    }

    @Override // unnamed.ImpulseFlagsConfig
    public final long getPullingTemperatureSamplingIntervalMs() {
        return ((Long) impulsePullingTemperatureSamplingIntervalMs.get()).longValue();
    }

    @Override // unnamed.ImpulseFlagsConfig
    public final long getRegisterDelayTimeMs() {
        return ((Long) impulseRegisterDelayTimeMs.get()).longValue();
    }

    @Override // unnamed.ImpulseFlagsConfig
    public final boolean isRegisterDelayEnabled() {
        return ((Boolean) impulseRegisterDelayEnabled.get()).booleanValue();
    }
}
