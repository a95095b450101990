/*
 * Single-method contract for anything that can hand out the battery state as a ServiceRegistry.
 */
package unnamed;

public interface BatteryStateSource {
    ServiceRegistry getBatteryState();
}
