/*
 * Holds one row of the per-bucket duration query: a bucket number and the seconds counted in it,
 * with value equality.
 */
package unnamed;

public final class BucketData {
    /**
     * Bucket number, meaning an event timestamp divided by the bucket size.
     */
    public final int bucket;
    public final double duration;

    public BucketData(int bucketId, double duration) {
        this.bucket = bucketId;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        result = true;
        if (this == other) {
            result = true;
        } else if (!(other instanceof BucketData)) {
            result = false;
        } else if (this.bucket != ((BucketData) other).bucket) {
            result = false;
        } else if (Double.compare(this.duration, ((BucketData) other).duration) != 0) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return (this.bucket * 31) + Utils.hashDouble(this.duration);
    }

    @Override
    public final String toString() {
        return "BucketData(bucket=" + this.bucket + ", duration=" + this.duration + ')';
    }
}
