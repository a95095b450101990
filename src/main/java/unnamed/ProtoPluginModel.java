package unnamed;

/** A {@link Model} for plugin events that can be serialized to a proto. */
public interface ProtoPluginModel extends Model {
  /** Returns a proto representation of the information stored in this ProtoModel */
  ContainerMessage toProto();

  /** Returns the expected charge for the given interval {@code interval}. */
  double expectedChargeIn(Interval interval);
}
