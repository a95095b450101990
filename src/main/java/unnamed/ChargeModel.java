/*
 * Model that gives a charge rate for an interval and converts itself to a message.
 */
package unnamed;

/** Charge model. */
public interface ChargeModel extends Model {
  double rate(Interval interval);

  PluginMessage toProto();
}
