/*
 * Contract for the transmitter switch and its worker start deferral in milliseconds.
 */
package unnamed;

public interface FlagTransmitterConfig {
    long getWorkerDeferStartTimeMs();

    boolean isFlagTransmitterEnabled();
}
