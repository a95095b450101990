package unnamed;

public abstract class ExponentialCdf implements ProbabilityEstimator {
    protected abstract double computeRate(TimeRange range);

    @Override
    public final double rate(TimeRange range) {
        return 1.0d - Math.exp(-Math.max(0.0d, computeRate(range)));
    }
}
