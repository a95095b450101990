/*
 * Read view of the profile flags: three boolean override switches and three long values.
 */
package unnamed;

public interface AgeAdjustedChargeProfileValues {
  long getOptOutCutoffCyclesValue();

  long getOptOutValue();

  long getVersionValue();

  boolean isOptOutCutoffCyclesOverride();

  boolean isOptOutOverride();

  boolean isVersionOverride();
}
