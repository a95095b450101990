/*
 * Maps a subclass rate r, floored at 0, to 1 minus e to the power of minus r; e.g. r = 1 gives
 * about 0.632.
 */
package unnamed;

public abstract class ExponentialCdf implements ChargeModel {
    protected abstract double computeRate(Interval range);

    @Override
    public final double rate(Interval range) {
        return 1.0d - Math.exp(-Math.max(0.0d, computeRate(range)));
    }
}
