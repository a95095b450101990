package unnamed;

/** Base rule that turns a rate into the probability {@code 1 - e^-rate}. */
public abstract class AbstractProbabilityRule implements ProtoPluginModel {

  @Override
  public final double expectedChargeIn(Interval range) {
    return 1.0 - Math.exp(-Math.max(0.0, computeRate(range)));
  }

  /** Rate over the given range; negative values are clipped to zero by the caller. */
  protected abstract double computeRate(Interval range);
}
