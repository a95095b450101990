/*
 * Interface that adds no members of its own and only inherits getBatteryState from
 * BatteryStateSource.
 */
package unnamed;

public interface BatteryStateProvider extends BatteryStateSource {}
