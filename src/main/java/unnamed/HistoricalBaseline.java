/*
 * Immutable pair of average power and average drain rate, with value equality, hash and text form
 * over both fields.
 */
package unnamed;

public final class HistoricalBaseline {
    public final double avgPower;
    public final double avgDrainRate;

    public HistoricalBaseline(double avgPower, double avgDrainRate) {
        this.avgPower = avgPower;
        this.avgDrainRate = avgDrainRate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoricalBaseline)) {
            return false;
        }
        HistoricalBaseline other = (HistoricalBaseline) o;
        // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, unlike ==.
        if (Double.compare(avgPower, other.avgPower) != 0) {
            return false;
        }
        return Double.compare(avgDrainRate, other.avgDrainRate) == 0;
    }

    @Override
    public final int hashCode() {
        int h1 = Utils.hashDouble(avgPower);
        int h2 = Utils.hashDouble(avgDrainRate);
        // Weights the power hash by 31 before adding the drain-rate hash, so swapping the two
        // values generally changes the hash.
        return (h1 * 31) + h2;
    }

    @Override
    public final String toString() {
        return "HistoricalBaseline(avgPower=" + avgPower
                + ", avgDrainRate=" + avgDrainRate + ")";
    }
}
