/*
 * Immutable row of the BrightnessDetectionResult table: a display drain rate sample together with
 * the brightness setting, whether adaptive brightness was on and an anomaly flag, keyed by a
 * database row id. equals, hashCode and toString each cover all six fields.
 */
package unnamed;

public final class BrightnessDetectionResult {
    /**
     * Database id; a value of 0 lets the insert adapter's nullif(?, 0) ask SQLite to generate a
     * new id.
     */
    public final long rowId;
    public final long timestamp;
    public final double displayDrainRate;
    public final double brightnessSettings;
    public final boolean adaptiveBrightnessEnabled;
    public final boolean anomalyState;

    public BrightnessDetectionResult(long rowId, long timestamp, double displayDrainRate,
                                                double brightnessSettings, boolean adaptiveBrightnessEnabled,
                                                boolean anomalyState) {
        this.rowId = rowId;
        this.timestamp = timestamp;
        this.displayDrainRate = displayDrainRate;
        this.brightnessSettings = brightnessSettings;
        this.adaptiveBrightnessEnabled = adaptiveBrightnessEnabled;
        this.anomalyState = anomalyState;
    }

    /**
     * Checks the fields in declaration order and returns false at the first difference. Doubles go
     * through Double.compare, so two NaN values count as equal while 0.0 and -0.0 differ.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BrightnessDetectionResult)) {
            return false;
        }
        BrightnessDetectionResult brightnessDetectionResult = (BrightnessDetectionResult) object;
        if (this.rowId != brightnessDetectionResult.rowId) {
            return false;
        }
        if (this.timestamp != brightnessDetectionResult.timestamp) {
            return false;
        }
        if (Double.compare(this.displayDrainRate, brightnessDetectionResult.displayDrainRate) != 0) {
            return false;
        }
        if (Double.compare(this.brightnessSettings, brightnessDetectionResult.brightnessSettings) != 0) {
            return false;
        }
        if (this.adaptiveBrightnessEnabled != brightnessDetectionResult.adaptiveBrightnessEnabled) {
            return false;
        }
        if (this.anomalyState != brightnessDetectionResult.anomalyState) {
            return false;
        }
        return true;
    }

    /**
     * Combines rowId, timestamp, displayDrainRate, brightnessSettings, adaptiveBrightnessEnabled
     * and anomalyState in that order, multiplying the running value by 31 before each addition, so
     * every field that equals compares takes part.
     */
    @Override
    public final int hashCode() {
        int hashCode = Utils.hashLong(this.rowId);
        double displayDrainRate = this.displayDrainRate;
        // Written as hashDouble(drain) + (hashLong(timestamp) + h*31)*31, which equals ((h*31 +
        // timestamp hash)*31 + drain hash).
        int hashCode2 = Utils.hashDouble(displayDrainRate) + (Utils.hashLong(this.timestamp) + hashCode * 31) * 31;
        double brightnessSettings = this.brightnessSettings;
        int hashCode22 = (((Utils.hashDouble(brightnessSettings) + hashCode2 * 31) * 31) +
                Utils.hashBoolean(this.adaptiveBrightnessEnabled)) * 31;
        boolean anomalyState = this.anomalyState;
        return hashCode22 + Utils.hashBoolean(anomalyState);
    }

    @Override
    public final String toString() {
        // The row id is printed under the label id, the name of its column, rather than under
        // rowId.
        return "BrightnessDetectionResult(" +
                "id=" + this.rowId +
                ", timestamp=" + this.timestamp +
                ", displayDrainRate=" + this.displayDrainRate +
                ", brightnessSettings=" + this.brightnessSettings +
                ", adaptiveBrightnessEnabled=" + this.adaptiveBrightnessEnabled +
                ", anomalyState=" + this.anomalyState +
                ")";
    }
}
