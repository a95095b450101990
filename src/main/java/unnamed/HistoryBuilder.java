package unnamed;

/** A builder for {@link RateLimitedHistory} instances. */
public final class HistoryBuilder {
  public long shortStepTimeLimit;
  public long longStepTimeLimit;
  public double dischargeRateLimit;
  public double chargeRateLimit;
  public int maxLevelStep;
  /**
   * The RateLimitedHistory built from this builder takes this instance itself, so two histories
   * built from one builder would share it.
   */
  public final SegmentedHistory history;

  /**
   * Defaults put no limit on step time or step size and allow one level per millisecond either
   * way.
   */
  public HistoryBuilder() {
    this.shortStepTimeLimit = Long.MAX_VALUE;
    this.longStepTimeLimit = Long.MAX_VALUE;
    this.dischargeRateLimit = 1.0;
    this.chargeRateLimit = 1.0;
    this.maxLevelStep = Integer.MAX_VALUE;
    this.history = new SegmentedHistory();
  }

  /**
   * Sets the maximum rate (levels per millisecond) at which the battery is allowed to charge
   * between events. Steps with a higher rate break the timeline instead. This value must not be
   * larger than {@code 1}.
   *
   * <p>The default is {@code 1}.
   */
  public final void setChargeRate(double rate) {
    Checks.checkArgument(rate <= 1.0, "Maximum charge rate cannot exceed one level per millisecond");
    this.chargeRateLimit = rate;
  }

  /**
   * Sets the maximum rate (levels per millisecond) at which the battery is allowed to discharge
   * between events. Steps with a higher rate break the timeline instead. Like {@link
   * #setChargeRate}, this value must not be larger than {@code 1}.
   *
   * <p>The default is {@code 1}.
   */
  public final void setDischargeRate(double rate) {
    Checks.checkArgument(
        rate <= 1.0, "Maximum discharge rate cannot exceed one level per millisecond");
    this.dischargeRateLimit = rate;
  }

  /**
   * While charging, a drop of more than one level then breaks the timeline.
   */
  public final void useUnitSteps() {
    this.maxLevelStep = 1;
  }
}
