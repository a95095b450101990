/*
 * WeeklyModel base that clamps subclass results: averageRate never drops below 0, and
 * timeToDeliver is held between 0 and WEEK_MILLIS, so a negative duration becomes 0.
 */
package unnamed;

public abstract class ClampedSource implements WeeklyModel {
    protected abstract long computeDuration(long time, int count);

    protected abstract double computeValue(Interval range);

    @Override
    public final double averageRate(Interval range) {
        return Math.max(0.0d, computeValue(range));
    }

    @Override
    public final long timeToDeliver(long time, int count) {
        return Math.max(0L, Math.min(WEEK_MILLIS, computeDuration(time, count)));
    }
}
