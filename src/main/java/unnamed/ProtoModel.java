package unnamed;

/** A {@link Model} that can be serialized to a proto. */
public interface ProtoModel extends Model {
  /** Returns a proto representation of the information stored in this ProtoModel. */
  DischargeModelProto toProto();

  /**
   * Return the energy for the time interval {@code interval}, as estimated by the model.
   *
   * @param interval the time interval over which to get the expected energy
   */
  double energyIn(Interval interval);

  /**
   * Returns the predicted time in milliseconds to go {@code level} levels, starting at
   * {@code currentTime}.
   *
   * @param currentTime the time to start from
   * @param level the number of levels
   */
  long timeToLevel(long currentTime, int level);
}
