package unnamed;

/** Read-only view of the deadline flags AdaptiveChargingFlagsImpl serves. */
public interface AdaptiveChargingConfig {
    long eveningBeginHour();

    long eveningEndHour();

    long morningBeginHour();

    long morningEndHour();

    long unplugReplugDebounceSeconds();

    long unplugReplugDisableSeconds();

    boolean v1Enabled();
}
