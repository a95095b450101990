/*
 * Read-only view of a mode and two strings, each with an override switch.
 */
package unnamed;

public interface BatteryHealthIndexConfig {
    long getMode();

    String getLowBoundary();

    String getTrendPoints();

    boolean isLowBoundaryOverride();

    boolean isModeOverride();

    boolean isTrendPointsOverride();
}
