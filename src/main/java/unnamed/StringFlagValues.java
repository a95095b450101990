/*
 * Read view of one string profile value and its boolean override switch.
 */
package unnamed;

public interface StringFlagValues {
  String getProfileValue();

  boolean isProfileOverride();
}
