/*
 * Contract for a retry value and the switch that overrides it.
 */
package unnamed;

public interface Max17201StuckResetConfig {
    long getRetryValue();

    boolean isRetryOverride();
}
