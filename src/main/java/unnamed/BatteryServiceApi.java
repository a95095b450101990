/*
 * A marker interface that adds no members to ChargeSessionSource.
 */
package unnamed;

public interface BatteryServiceApi extends ChargeSessionSource {
}
