package unnamed;

/** The root of the battery model hierarchy. */
public interface Model {
  String getName();

  /**
   * Records the history within the interval into the model; implementations may ignore it.
   */
  void applyInterval(Interval interval);
}
