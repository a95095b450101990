/*
 * Read view of one long enable value and its boolean override switch.
 */
package unnamed;

public interface WlcTxFirmwareValues {
  long getEnableValue();

  boolean isEnableOverride();
}
