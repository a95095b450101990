/*
 * Immutable value for one row of the per-bucket battery summary that PowerBrainBucketQuery
 * produces, with value-based equality, hashing and a readable string form. The duration fields are
 * in seconds because the query divides summed milliseconds by 1000. The capacity and level fields
 * are time-weighted shares of drops.
 */
package unnamed;

public final class PowerBrainBucketData {

    /**
     * Absolute bucket index: a timestamp divided by the bucket duration.
     */
    public final int bucket;
    public final float dischargeDuration;
    /**
     * Summed mAh drop given to this bucket in proportion to the part of each interval that falls
     * inside it.
     */
    public final float totalCapacityMah;
    public final float dischargeLevels;
    public final float saverDuration;
    public final float extremeSaverDuration;
    public final float powerBrainActiveDuration;

    public PowerBrainBucketData(int bucket, float dischargeDuration, float totalCapacityMah, float dischargeLevels,
            float saverDuration, float extremeSaverDuration, float powerBrainActiveDuration) {
        this.bucket = bucket;
        this.dischargeDuration = dischargeDuration;
        this.totalCapacityMah = totalCapacityMah;
        this.dischargeLevels = dischargeLevels;
        this.saverDuration = saverDuration;
        this.extremeSaverDuration = extremeSaverDuration;
        this.powerBrainActiveDuration = powerBrainActiveDuration;
    }

    @Override
    public final boolean equals(Object o) {
        PowerBrainBucketData that;
        if (this == o) return true;
        if (!(o instanceof PowerBrainBucketData)) return false;
        that = (PowerBrainBucketData) o;
        if (this.bucket != that.bucket) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.dischargeDuration, that.dischargeDuration) != 0) return false;
        if (Float.compare(this.totalCapacityMah, that.totalCapacityMah) != 0) return false;
        if (Float.compare(this.dischargeLevels, that.dischargeLevels) != 0) return false;
        if (Float.compare(this.saverDuration, that.saverDuration) != 0) return false;
        if (Float.compare(this.extremeSaverDuration, that.extremeSaverDuration) != 0) return false;
        return Float.compare(this.powerBrainActiveDuration, that.powerBrainActiveDuration) == 0;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field, in declaration order.
        int result = bucket;
        // floatToIntBits agrees with Float.compare's notion of equality, so equal objects hash
        // alike.
        result = (31 * result) + Float.floatToIntBits(dischargeDuration);
        result = (31 * result) + Float.floatToIntBits(totalCapacityMah);
        result = (31 * result) + Float.floatToIntBits(dischargeLevels);
        result = (31 * result) + Float.floatToIntBits(saverDuration);
        result = (31 * result) + Float.floatToIntBits(extremeSaverDuration);
        return (31 * result) + Float.floatToIntBits(powerBrainActiveDuration);
    }

    @Override
    public final String toString() {
        return "PowerBrainBucketData(bucket=" + bucket + ", dischargeDuration=" + dischargeDuration + ", totalCapacityMah="
                + totalCapacityMah + ", dischargeLevels=" + dischargeLevels + ", saverDuration=" + saverDuration + ", extremeSaverDuration="
                + extremeSaverDuration + ", powerBrainActiveDuration=" + powerBrainActiveDuration + ")";
    }

}
