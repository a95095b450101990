/*
 * Read-only view of an on/off switch and a PasConfig.
 */
package unnamed;

public interface PowerAnomalyConfig {
    PasConfig getPasConfig();

    boolean isEnabled();
}
