package unnamed;

/** Exponential decay with a positive rate. */
public final class ExponentialDecay {
  public double decayRate;

    /**
     * Creates an exponential decay.
     *
     * @param decayRate A positive decay rate.
     */
    public ExponentialDecay(double decayRate) {
      super();
      // A zero or negative rate would make areaUpTo divide by zero or grow without bound.
      Checks.checkArgument(decayRate > 0, "Decay rate must be positive.");
      this.decayRate = decayRate;
    }

    /** Antiderivative of exp(-decayRate * t) evaluated at {@code end}. */
    protected final double areaUpTo(long end) {
      // areaUpTo(b) - areaUpTo(a) is the integral over [a, b]. With rate 0.001 over [0, 1000] it
      // is (1 - e^-1) / 0.001, about 632.
      return -Math.exp(-decayRate * end) / decayRate;
    }

    public ExponentialDecay() {}
}
