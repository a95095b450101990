package unnamed;

public interface ImpulseFlagsConfig {
    long getPullingTemperatureSamplingIntervalMs();

    long getRegisterDelayTimeMs();

    /**
     * The delta is a double. The other values are longs in milliseconds.
     */
    double getCallbackTemperatureDelta();

    boolean isRegisterDelayEnabled();

    /** The window of the temperature threshold ImpulseRegister registers: the sampling interval. */
    default long timeoutMs() {
        return getPullingTemperatureSamplingIntervalMs();
    }

    /** The temperature change that triggers a callback. */
    default double thresholdValue() {
        return getCallbackTemperatureDelta();
    }
}
