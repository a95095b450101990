package unnamed;

public interface ImpulseConfig3 {
    long getPullingTemperatureSamplingIntervalMs();

    long getRegisterDelayTimeMs();

    /**
     * The delta is a double. The other values are longs in milliseconds.
     */
    double getCallbackTemperatureDelta();

    boolean isRegisterDelayEnabled();
}
