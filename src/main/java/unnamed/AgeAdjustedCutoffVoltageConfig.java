/*
 * Read contract for one profile string and its boolean override switch.
 */
package unnamed;

public interface AgeAdjustedCutoffVoltageConfig {
  String getProfileValue();

  boolean isProfileOverride();
}
