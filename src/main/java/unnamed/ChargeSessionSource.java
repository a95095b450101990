/*
 * Interface with a single method, for sources that supply a BatteryHealthDumpables.
 */
package unnamed;

public interface ChargeSessionSource {
    BatteryHealthDumpables getSession();
}
