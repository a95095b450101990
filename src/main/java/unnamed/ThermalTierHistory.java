package unnamed;

/**
 * Immutable row for a thermal tier period: an id, a start timestamp, an integer tier and a Celsius
 * temperature, compared by value.
 */
public final class ThermalTierHistory {
    public final long id;
    public final long startTimestamp;
    public final int thermalTier;
    public final float temperatureCelsius;

    public ThermalTierHistory(long id, long startTimestamp, int thermalTier, float temperatureCelsius) {
        this.id = id;
        this.startTimestamp = startTimestamp;
        this.thermalTier = thermalTier;
        this.temperatureCelsius = temperatureCelsius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThermalTierHistory)) {
            return false;
        }
        ThermalTierHistory thermalTierHistory = (ThermalTierHistory) obj;
        // All four fields must match. Float.compare counts NaN as equal to NaN and tells 0.0f
        // apart from -0.0f, in line with floatToIntBits in hashCode.
        return this.id == thermalTierHistory.id && this.startTimestamp == thermalTierHistory.startTimestamp && this.thermalTier == thermalTierHistory.thermalTier && Float.compare(this.temperatureCelsius, thermalTierHistory.temperatureCelsius) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes id, startTimestamp, tier and the float bits in the order that equals checks them,
        // folding with 31 at each step.
        return (((((Utils.hashLong(this.id) * 31) + Utils.hashLong(this.startTimestamp)) * 31) + this.thermalTier) * 31) + Float.floatToIntBits(this.temperatureCelsius);
    }

    @Override
    public final String toString() {
        return "ThermalTierHistory(id=" + this.id + ", startTimestamp=" + this.startTimestamp + ", thermalTier=" + this.thermalTier + ", temperatureCelsius=" + this.temperatureCelsius + ")";
    }
}
