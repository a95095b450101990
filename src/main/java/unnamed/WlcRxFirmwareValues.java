/*
 * Read view of a long enable value, a string trigger value and their two override switches.
 */
package unnamed;

public interface WlcRxFirmwareValues {
  long getEnableValue();

  String getTriggerValue();

  boolean isEnableOverride();

  boolean isTriggerOverride();
}
