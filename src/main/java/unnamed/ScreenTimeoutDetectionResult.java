/*
 * Immutable row of the ScreenTimeoutDetectionResult table: a display drain rate sample with the
 * screen timeout setting and an anomaly flag, keyed by a database row id.
 */
package unnamed;

public final class ScreenTimeoutDetectionResult {
    /**
     * 0 means no id has been assigned yet; the insert adapter sends it as NULL so that SQLite
     * generates one.
     */
    public final long rowId;
    public final long timestamp;
    public final double displayDrainRate;
    public final long screenTimeoutSettings;
    public final boolean anomalyState;

    public ScreenTimeoutDetectionResult(final long rowId, final long timestamp,
                                               final double displayDrainRate, final long screenTimeoutSettings,
                                               final boolean anomalyState) {
        this.rowId = rowId;
        this.timestamp = timestamp;
        this.displayDrainRate = displayDrainRate;
        this.screenTimeoutSettings = screenTimeoutSettings;
        this.anomalyState = anomalyState;
    }

    /**
     * Compares the five fields in order and stops at the first difference. displayDrainRate uses
     * Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScreenTimeoutDetectionResult)) {
            return false;
        }
        ScreenTimeoutDetectionResult result = (ScreenTimeoutDetectionResult) object;
        if (this.rowId != result.rowId) {
            return false;
        }
        if (this.timestamp != result.timestamp) {
            return false;
        }
        if (Double.compare(this.displayDrainRate, result.displayDrainRate) != 0) {
            return false;
        }
        if (this.screenTimeoutSettings != result.screenTimeoutSettings) {
            return false;
        }
        return this.anomalyState == result.anomalyState;
    }

    @Override
    public final int hashCode() {
        // Folds rowId, timestamp, displayDrainRate, screenTimeoutSettings and anomalyState from
        // left to right with multiplier 31; these are the same fields that equals compares.
        int hc1 = Utils.hashLong(rowId);
        double displayDrainRate = this.displayDrainRate;
        int hc2 = Utils.hashDouble(displayDrainRate);
        int hash = (hc1 * 31 + Utils.hashLong(timestamp)) * 31 + hc2;
        int hc3 = Utils.hashLong(screenTimeoutSettings);
        boolean anomalyState = this.anomalyState;
        return (hash * 31 + hc3) * 31 + Utils.hashBoolean(anomalyState);
    }

    @Override
    public final String toString() {
        // Prints rowId under the label id, the name of its table column.
        return "ScreenTimeoutDetectionResult(" +
                "id=" + this.rowId +
                ", timestamp=" + this.timestamp +
                ", displayDrainRate=" + this.displayDrainRate +
                ", screenTimeoutSettings=" + this.screenTimeoutSettings +
                ", anomalyState=" + this.anomalyState +
                ")";
    }

}
