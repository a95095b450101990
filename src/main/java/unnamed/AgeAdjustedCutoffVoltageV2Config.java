/*
 * Same two-member contract as the first cutoff voltage interface, but as a separate type.
 */
package unnamed;

public interface AgeAdjustedCutoffVoltageV2Config {
  String getProfileValue();

  boolean isProfileOverride();
}
