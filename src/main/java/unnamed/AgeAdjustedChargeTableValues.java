/*
 * Read view of the table flags: five boolean override switches, one long state value and four
 * string values.
 */
package unnamed;

public interface AgeAdjustedChargeTableValues {
  long getStateValue();

  String getChgEccValue();

  String getCvLimitsValue();

  String getProfileValue();

  String getTempLimitsValue();

  boolean isChgEccOverride();

  boolean isCvLimitsOverride();

  boolean isProfileOverride();

  boolean isStateOverride();

  boolean isTempLimitsOverride();
}
