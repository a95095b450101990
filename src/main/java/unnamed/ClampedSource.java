package unnamed;

public abstract class ClampedSource implements RateEstimator {
    protected abstract long computeDuration(long time, int count);

    protected abstract double computeValue(TimeRange range);

    @Override
    public final double averageRate(TimeRange range) {
        return Math.max(0.0d, computeValue(range));
    }

    @Override
    public final long timeToDeliver(long time, int count) {
        return Math.max(0L, Math.min(MAX_DURATION, computeDuration(time, count)));
    }
}
