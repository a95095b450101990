package unnamed;

/**
 * The connection to the power HAL hints service that CpuThrottler sends CPU hints through (each
 * send is a CpuHintSetter applied to the service's PowerHintsProxy). Callers use no member of it.
 */
public interface PowerHalClient {
}
