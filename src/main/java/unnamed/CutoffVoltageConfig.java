/*
 * Read-only view of one profile string and its override switch.
 */
package unnamed;

public interface CutoffVoltageConfig {
    String getProfileValue();

    boolean isProfileOverride();
}
